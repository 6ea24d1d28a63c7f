/*
 * Sends Toncoin and a jetton through the app's transfer classes against the test bed's local TON
 * node, then reads the node's balances and seqno. The bed holds a fixed 64-byte seed, the Room
 * database with a stored Toncoin asset, and the HTTP endpoints that both the gateway's proxy API
 * and the senders' LiteClient use. Each test funds the node, creates the wallet row with
 * createWallet and only then sends. @After stops the bed's server.
 */
package app.ton2

import app.model.ton.TonProxyApi
import app.network.NetworkModule
import app.ton.data.AddressEncoder
import app.ton.data.TonDataGateway
import chains.data.ChainTestBed
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.ton.lite.client.LiteClient
import storage.AppStorage
import wallet.data2.WalletDataSource
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The TON sends, signed and broadcast to the TON stand-in: Toncoin (CreateTonTransferTransaction, the wallet v4R2 message) and
 * jettons (CreateJettonTransferTransaction, the transfer to the owner's jetton wallet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TonSendTest {
    /**
     * Each test instance gets a new bed with the same seed, so getAddress gives the same address
     * in every test.
     */
    private val bed = ChainTestBed(ByteArray(64) { (it * 11).toByte() })
    /**
     * Toncoin is stored with 9 decimals, so 1 TON is 1_000_000_000 of the node's units.
     */
    private val toncoin = bed.storeAsset("ton", "Toncoin", "TON", 9, "", "ton", "TON")
    private val gateway: TonDataGateway
    private val send: CreateTonTransferTransaction
    private val jettonSend: CreateJettonTransferTransaction

    init {
        val network = NetworkModule()
        // The proxy API is built through the app's NetworkModule, as the app builds it.
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(TonProxyApi::class.java)
        val db = bed.db
        // The gateway works on the bed's DAOs. It is the WalletDataSource that both senders sign
        // and look up wallets through.
        gateway = TonDataGateway(db.credentialDao, db.tonWalletDao, db.tonTransactionDao, db.assetDao, db.coinUsdRateDao, AppStorage(),
            api, bed.fiat, db.tonTokenDao)
        // Its constructor is internal to the app (the root builds it).
        send = CreateTonTransferTransaction::class.java.getDeclaredConstructor(WalletDataSource::class.java, LiteClient::class.java)
            .newInstance(gateway, LiteClient(bed.proxy.baseUrl() + "tonlite/"))
        // Each sender has its own LiteClient on the bed's "tonlite/" path.
        jettonSend = CreateJettonTransferTransaction(gateway, LiteClient(bed.proxy.baseUrl() + "tonlite/"))
    }

    /**
     * Stops the bed's server after each test.
     */
    @After
    fun stop() = bed.proxy.stop()

    /**
     * Two sends from one wallet: both amounts and two fees must leave the sender, and the seqno
     * must end at 2.
     */
    @Test
    fun sendsDeployTheWalletThenUseItsSeqno() = runBlocking {
        val me = gateway.getAddress()
        // The receiver is a workchain-0 address over a 32-byte hash of sevens, encoded bounceable
        // and URL-safe.
        val receiver = AddressEncoder(0, ByteArray(32) { 7 }).encode(bounceable = true, urlSafe = true)
        // 3 TON is funded, that is 3_000_000_000 units.
        bed.proxy.ton.fund(me, 3_000_000_000)
        val wallet = gateway.createWallet(toncoin, 0)

        // The second send only goes through if it uses the seqno left by the first.
        val first = send.execute(wallet, BigDecimal("1.5"), receiver)
        send.execute(wallet, BigDecimal("0.25"), receiver)

        assertTrue(first.txHash.isNotEmpty())
        // 1.5 + 0.25 = 1.75 TON reaches the receiver, that is 1_750_000_000 units.
        assertEquals(1_750_000_000L, bed.proxy.ton.balance(receiver))
        // The sender pays the amounts plus one TRANSFER_FEE per send: 3_000_000_000 −
        // 1_750_000_000 − 2 × TRANSFER_FEE.
        assertEquals(3_000_000_000L - 1_750_000_000L - 2 * proxy.TonNode.TRANSFER_FEE, bed.proxy.ton.balance(me))
        // One seqno step per send, so two sends give 2.
        assertEquals(2L, bed.proxy.ton.seqno(me))
    }

    /**
     * A jetton send debits the sender's jetton wallet, credits the receiver's, and costs the
     * sender TON for the fee and the forwarded amount.
     */
    @Test
    fun aJettonSendMovesTheJettonsToTheReceiversJettonWallet() = runBlocking {
        val me = gateway.getAddress()
        val receiver = AddressEncoder(0, ByteArray(32) { 7 }).encode(bounceable = true, urlSafe = true)
        val master = "EQA19TJXxc8YBxZyNrzubvpd5yDvG5YSsRdNjZEGKnuySmuF"
        val code = "b5ee9c72410102010008000104c0de01000207fbbbbe04"
        bed.proxy.ton.fund(me, 1_000_000_000)
        // The node needs the master and its wallet code before it can derive jetton wallet
        // addresses.
        bed.proxy.ton.registerJetton(master, code)
        val myJettons = bed.proxy.ton.jettonWallet(me, master)
        // The owner's jetton wallet for this master and wallet code (as TON's own libraries derive it).
        assertEquals("EQC1deOu2ECVTsppuR45dNsExj-InfGYP1n78fSOjbuprqrd", myJettons)
        // With 6 decimals, 7_000_000 units are 7 jettons.
        bed.proxy.ton.fundJetton(myJettons, 7_000_000)
        val wallet = gateway.createWallet(toncoin, 0)
        // The token carries the registered master and wallet code, with the created TON wallet's
        // id last.
        val token = TonToken("Tether", "USDT", "USD", "$", BigDecimal.ONE, BigDecimal.ZERO, 6, 1, 0L, BigInteger.ZERO, "", "", "usdt",
            null, null, master, code, wallet.id)

        // 2.5 jettons at 6 decimals are 2_500_000 units.
        jettonSend.execute(token, BigDecimal("2.5"), receiver)

        // 7_000_000 − 2_500_000 = 4_500_000 units are left to the sender.
        assertEquals(4_500_000L, bed.proxy.ton.jettonBalance(myJettons))
        // The receiver's jetton wallet is derived by the node from the receiver and the same
        // master.
        assertEquals(2_500_000L, bed.proxy.ton.jettonBalance(bed.proxy.ton.jettonWallet(receiver, master)))
        // What the jetton wallet leaves of the attached 0.1 TON (less the 0.02 TON forwarded) returns to the sender.
        assertEquals(1_000_000_000L - proxy.TonNode.TRANSFER_FEE - 20_000_000L - proxy.TonNode.JETTON_FEE, bed.proxy.ton.balance(me))
    }
}
