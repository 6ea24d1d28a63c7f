package app.bitcoin.gateway

import address.AddressType
import app.asset4.CoinType
import app.bitcoin.room.TransactionDaoImpl
import app.bitcoin.room.WalletDao2
import app.coinrate.AssetDaoImpl2
import app.coinrate.CoinUsdRateDao_Impl
import app.storage.SettingsStore
import app.transaction.TransactionType
import btc.api.BtcApi
import btcnode.BtcNode
import chains.data.ChainTestBed
import currency3.SendBtcTransaction
import hdwallet.AddressChain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wallet.api2.XpubService
import wallet.bitcoin2.BtcWallet
import java.math.BigDecimal
import java.math.BigInteger

/** Bitcoin sync and send through BitcoinDataGateway against the proxy stand-in (BtcNode). */
@RunWith(RobolectricTestRunner::class)
class BitcoinWalletJobsTest {
    private val node = BtcNode(BtcNode.BITCOIN)
    private lateinit var bed: ChainTestBed
    private lateinit var gateway: BitcoinDataGateway
    /**
     * Must match the wallet that addToWallet creates in setUp, because sync and send are called
     * with this object.
     */
    private val wallet = BtcWallet(addressType = AddressType.P2WPKH, sorting = 0, assetId = "btc_segwit", description = "", family = CoinType.BTC_SEGWIT)

    /** Settings with replace-by-fee off (every other setting unused by the send). */
    private val noReplaceByFee = java.lang.reflect.Proxy.newProxyInstance(
        SettingsStore::class.java.classLoader, arrayOf(SettingsStore::class.java)
    ) { _, _, _ -> false } as SettingsStore

    /**
     * Branch and index select the key under the account; e.g. (CHANGE, 0) is where the send's
     * change is expected.
     */
    private fun address(branch: AddressChain, index: Int) =
        node.p2wpkhAddress(bed.keyHash("84'/0'/0'", branch, index))

    @Before
    fun setUp(): Unit = runBlocking {
        bed = ChainTestBed()
        val db = bed.dbImpl
        val retrofit = bed.retrofit
        // The node is registered before the gateway is built and used.
        bed.proxy.register("btc", node)
        gateway = BitcoinDataGateway(
            retrofit.create(XpubService::class.java), WalletDao2(db), TransactionDaoImpl(db), CoinUsdRateDao_Impl(db),
            bed.db.credentialDao, AssetDaoImpl2(db), bed.fiat, retrofit.create(BtcApi::class.java)
        )
        // The wallet as the program makes it for the stored asset (the test's [wallet] is the same one).
        gateway.addToWallet(bed.storeAsset("btc_segwit", "Bitcoin", "BTC", 8, "", "BTC_SEGWIT", "bitcoin"), 0, AddressType.P2WPKH)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun syncStoresTheNodeBalanceAndHistoryOfTheWallet() = runBlocking {
        node.fund(address(AddressChain.RECEIVE, 0), 50_000)
        // Index 3 leaves a gap after index 0, yet the sync must still find both coins.
        node.fund(address(AddressChain.RECEIVE, 3), 25_000)

        gateway.syncWallet(wallet)

        val row = gateway.walletStore.getAll().first().single()
        // 50,000 + 25,000 sat = 75,000.
        assertEquals(BigInteger.valueOf(75_000), row.availableBalance)
        val history = gateway.observeTransactions(AddressType.P2WPKH).first()
        assertEquals(2, history.size)
        assertEquals(setOf(BigInteger.valueOf(50_000), BigInteger.valueOf(25_000)), history.map { it.value }.toSet())
        assertEquals(TransactionType.RECEIVE, history.first().type)
    }

    @Test
    fun sendSignsAndBroadcastsAPaymentWithChangeBackToTheWallet() = runBlocking {
        node.fund(address(AddressChain.RECEIVE, 0), 100_000)
        // Syncing first lets the gateway know the 100,000-sat coin it will spend.
        gateway.syncWallet(wallet)
        // A legacy address built from twenty bytes each equal to 9, outside the wallet.
        val recipient = node.p2pkhAddress(ByteArray(20) { 9 })

        val receipt = SendBtcTransaction(gateway, noReplaceByFee)(BigDecimal("0.0003"), BigDecimal(1_000), recipient, wallet)

        assertEquals(30_000L, node.balance(recipient))
        // 0.0003 BTC is 30,000 sat; 100,000 − 30,000 − the 1,000 fee leaves 69,000 change at the
        // first change address.
        assertEquals(69_000L, node.balance(address(AddressChain.CHANGE, 0)))
        assertEquals(receipt.hash8, node.transaction(receipt.hash8).txid)
    }

    @Test
    fun aSendLargerThanTheConfirmedCoinsIsNotBroadcast() {
        runBlocking {
            node.fund(address(AddressChain.RECEIVE, 0), 10_000)
            gateway.syncWallet(wallet)
        }
        val recipient = node.p2pkhAddress(ByteArray(20) { 9 })
        // 0.001 BTC is 100,000 sat, more than the 10,000 sat funded, so the send throws.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { SendBtcTransaction(gateway, noReplaceByFee)(BigDecimal("0.001"), BigDecimal(1_000), recipient, wallet) }
        }
        // A zero balance shows nothing was broadcast.
        assertEquals(0L, node.balance(recipient))
    }
}
