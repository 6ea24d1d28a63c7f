/*
 * Tests Tron sync and TRX and TRC-20 sends through a TronDataGateway wired by hand to the test
 * bed's Room database and a Retrofit TronProxyApi that reaches the proxy's Tron node. Each test
 * funds the gateway's address on the node and creates the wallet, and where needed the token,
 * through the gateway. It then runs the sync use case or a sender and checks both the node's
 * balances and what the gateway stored. The suppression lets this file use declarations that
 * Kotlin visibility would otherwise hide from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tron.data

import app.gateway.DataStoreGateway
import org.robolectric.RuntimeEnvironment
import app.network.NetworkModule
import app.pricing.WalletUsdPrice
import app.proxy.api.TronProxyApi
import app.transaction.TransactionType
import app.transactions2.SendTransactionRequest
import app.transactions2.TronResourceFee
import app.transactions2.TronSendRequest
import app.tron.TronTransferUseCase
import app.tron.TronWalletDeps
import app.tron.transfer.TronTokenSender
import app.tron.transfer.TronTransactionSender
import app.wallet.state.WalletState
import app.wallet.sync.TronWalletSyncer
import chains.data.ChainTestBed
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import io.noone.androidwallet.data.database.AppDatabase_Impl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import serializer.BigIntegerAdapter
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import proxy.TronNode
import result.EvmResult
import retrofit2.Retrofit
import storage.AppStorage
import tron.token.dao.TokenTransactionDao
import tron.token.dao.Trc20TokenDao
import tron.token.dao.TronTransactionDaoImpl
import tron.token.dao.TronWalletDaoImpl
import java.math.BigDecimal
import java.math.BigInteger

/** Tron sync and send (TRX and TRC-20) through the gateway, its Room DAOs and the proxy stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TronJobsTest {
    /**
     * The seed is built the same way each run, so the gateway derives the same address every time.
     */
    private val bed = ChainTestBed(ByteArray(64) { (it * 5).toByte() })
    private val proxy = bed.proxy
    private val db = bed.db
    /**
     * Two distinct 21-byte addresses encoded by the node: one is the token contract, the other the
     * recipient.
     */
    private val usdt = TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 3 })
    private val friend = TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 7 })
    private val trx = bed.storeAsset("trx", "Tron", "TRX", 6, "", "trx", "Tron")
    /**
     * Because the tether asset carries the usdt contract, token balance reads and transfers go to
     * that contract on the node.
     */
    private val tether = bed.storeAsset("usdt", "Tether", "USDT", 6, usdt, "trx", "Tron")
    private val gateway: TronDataGateway

    init {
        // The Tron models are kotlinx-serialization classes (their @Contextual BigIntegers read by the app's BigIntegerAdapter).
        val json = Json { ignoreUnknownKeys = true; serializersModule = SerializersModule { contextual(BigIntegerAdapter) } }
        // Ignoring unknown keys lets responses carry fields the models lack without failing to
        // parse.
        val api = Retrofit.Builder().baseUrl(NetworkModule.walletBaseUrl()).client(NetworkModule().provideOkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json; charset=UTF8".toMediaType()))
            .build().create(TronProxyApi::class.java)
        // Stores the TRX price before the gateway is built, matching the 0.25 the price feed
        // reports.
        bed.storePrice("trx", "TRX", "0.25")
        // The DAO implementations are constructed from the concrete Room class, hence the cast.
        val impl = db as AppDatabase_Impl
        gateway = TronDataGateway(db.credentialDao, TronWalletDaoImpl(impl), db.assetDao, api, TronTransactionDaoImpl(impl),
            db.coinUsdRateDao, Trc20TokenDao(impl), AppStorage(), TokenTransactionDao(impl), bed.fiat,
            DataStoreGateway(RuntimeEnvironment.getApplication().getSharedPreferences("app_mode", 0)))
    }

    /**
     * Each test instance has its own bed and proxy; this ends that proxy.
     */
    @After
    fun stop() = proxy.stop()

    private fun prices() = bed.priceFeed(WalletUsdPrice("trx", "TRX", BigDecimal("0.25"), BigDecimal.ZERO))

    /**
     * Builds a fee from the node's TRC-20 energy, energy price and bandwidth price constants.
     */
    private fun fee() = TronResourceFee(BigInteger.valueOf(TronNode.TRC20_ENERGY), BigInteger.valueOf(TronNode.ENERGY_PRICE), 6,
        BigInteger.valueOf(TronNode.BANDWIDTH_PRICE), BigInteger.valueOf(345))

    @Test
    fun syncStoresTheBalanceTokenBalancesAndHistory() = runBlocking {
        val me = gateway.getAddress()
        proxy.tron.fund(me, 50_000_000)
        proxy.tron.fundToken(me, usdt, 7_000_000)
        val wallet = gateway.createWallet(trx, 0)
        gateway.createTokens(listOf(tether to 1))

        val state = TronTransferUseCase(gateway, prices()).transfer(wallet)

        assertEquals(WalletState.WalletSuccess(wallet), state)
        val stored = gateway.getWallets().single()
        // 50_000_000 base units at 6 decimals read as 50 TRX, and 7_000_000 token units read as
        // 7.000000.
        assertEquals(BigDecimal("50"), stored.balance)
        assertEquals(BigInteger.valueOf(600), stored.netTotal)
        assertEquals(BigDecimal("7.000000"), gateway.getTokens().single().balance)
    }

    @Test
    fun aTrc20TokenSyncSavesItsPriceAndSyncTime() = runBlocking {
        gateway.createWallet(trx, 0)
        val token = gateway.createTokens(listOf(tether to 1)).single()

        // Syncing the token through the wallet syncer saves exactly one price and stamps its sync
        // time.
        val state = TronWalletSyncer(TronTransferUseCase(gateway, prices()), TronWalletDeps(gateway, prices())).syncWallet(token)

        assertEquals(WalletState.WalletSuccess(token), state)
        assertEquals(1, bed.savedPrices.size)
        assertTrue(gateway.getTokens().single().lastSyncTime > 0)
    }

    @Test
    fun aTrxSendIsSignedAppliedAndShownInTheHistory() = runBlocking {
        val me = gateway.getAddress()
        proxy.tron.fund(me, 50_000_000)
        proxy.tron.fund(friend, 1_000_000)
        val wallet = gateway.createWallet(trx, 0)

        // Sends 12.5 TRX, which is 12_500_000 base units.
        val result = TronTokenSender(gateway).sendTokenTransfer(TronSendRequest(wallet, BigDecimal("12.5"), friend, fee()))

        // Rethrowing the failure's error shows its cause instead of a cast exception.
        if (result is EvmResult.EvmFailure) throw result.error
        val receipt = (result as EvmResult.EvmSuccess).value
        // The sender loses exactly 12_500_000, leaving 37_500_000, and the friend goes from
        // 1_000_000 to 13_500_000.
        assertEquals(50_000_000L - 12_500_000, proxy.tron.balance(me))
        assertEquals(13_500_000L, proxy.tron.balance(friend))
        // The sent transaction appears in history only after it is fetched and saved again,
        // showing once with the receipt's hash and the type SEND.
        gateway.saveTransactions(gateway.fetchTransactions())
        val shown = gateway.observeTransactions().first().single()
        assertEquals(receipt.txHash, shown.hash)
        assertEquals(TransactionType.SEND, shown.type)
        assertEquals(BigDecimal("12.500000"), shown.amount)
    }

    @Test
    fun aTrc20SendMovesTheTokensAndPaysTheEnergyInTrx() = runBlocking {
        val me = gateway.getAddress()
        proxy.tron.fund(me, 50_000_000)
        proxy.tron.fundToken(me, usdt, 7_000_000)
        gateway.createWallet(trx, 0)
        val token = gateway.createTokens(listOf(tether to 1)).single()

        // The energy the token's transfer takes (a dry run at the node) at the node's energy price.
        val energy = TronResourceFee(estimateEnergyLimit(gateway, usdt), fetchEnergyPrice(gateway), 6,
            BigInteger.valueOf(TronNode.BANDWIDTH_PRICE), BigInteger.valueOf(345))
        // 2 USDT is 2_000_000 token units: 7_000_000 drops to 5_000_000, and the TRX balance falls
        // by energy times energy price.
        val result = TronTransactionSender(gateway).sendTransfer(SendTransactionRequest(token, BigDecimal("2"), friend, energy))
        if (result is EvmResult.EvmFailure) throw result.error
        assertEquals(5_000_000L, proxy.tron.tokenBalance(me, usdt))
        assertEquals(2_000_000L, proxy.tron.tokenBalance(friend, usdt))
        assertEquals(50_000_000L - TronNode.TRC20_ENERGY * TronNode.ENERGY_PRICE, proxy.tron.balance(me))
    }

    @Test
    fun aSendAboveTheBalanceIsRefusedAndMovesNothing() = runBlocking {
        val me = gateway.getAddress()
        proxy.tron.fund(me, 5_000_000)
        val wallet = gateway.createWallet(trx, 0)

        // 10 TRX is 10_000_000 against a funded 5_000_000, so the send fails and the node balance
        // stays unchanged.
        val result = TronTokenSender(gateway).sendTokenTransfer(TronSendRequest(wallet, BigDecimal("10"), friend, fee()))

        assertTrue(result is EvmResult.EvmFailure)
        assertEquals(5_000_000L, proxy.tron.balance(me))
    }
}

