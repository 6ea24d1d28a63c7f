package app.ripple.data

import androidx.room.Room
import app.asset4.Asset
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import storage.AppStorage
import app.transaction.TransactionType
import app.wallet.ripple.DeleteRippleAccountUseCase
import app.wallet.ripple.PaymentRequest
import app.wallet.ripple.SyncGateways
import app.wallet.ripple.SyncRippleWalletCoroutine
import app.wallet.state.WalletState
import app.wallet3.CipherService
import app.ripple.usecase.RippleTransferTransactionUseCase
import app.wallet6.WalletMapper
import common.Optional
import db.AssetPrice
import db.DbAsset
import db.Seed
import db.UserProfile
import hdwallet.HdKeyFactory
import io.noone.androidwallet.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import proxy.ProxyServer
import proxy.XrpNode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ripple.RippleFeeWithLevel
import ripple.RippleSendTransaction
import solana.address.Base58Address
import xrp.XrpProxyApi
import java.math.BigDecimal
import java.math.BigInteger

/** XRP sync, send and account deletion through the ripple gateway, its DAOs and the proxy stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RippleJobsTest {
    private val proxy = ProxyServer.start(0)
    private val seed = ByteArray(64) { (it * 7).toByte() }
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
    private val usd = FiatCurrency("US Dollar", "USD", "$", BigDecimal.ONE, null, true)
    private val gateway: RippleDataGateway

    init {
        AppDatabase.keystoreGateway = object : CipherService {
            override fun encryptString(input: String) = input
            override fun decryptBytes(data: ByteArray) = data
            override fun decryptString(input: String) = input
            override fun encryptBytes(data: ByteArray) = data
        }
        val api = Retrofit.Builder().baseUrl(proxy.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(XrpProxyApi::class.java)
        val fiat = object : FiatCurrencyGateway {
            override fun getSelectedFiatCurrencyFlow() = flowOf(usd)
            override fun getSelectedFiatCurrency() = usd
            override fun setSelectedFiatCurrency(value: FiatCurrency) = Unit
            override suspend fun fetchFiatCurrencies() = listOf(usd)
            override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) = Unit
        }
        db.credentialDao.insertCredential(UserProfile(seed = Seed(seed))).blockingAwait()
        db.assetDao.insertAll(arrayListOf(DbAsset(1, "xrp", "Ripple", "XRP", 6, "", "xrp", "coin", null, null, 0, false, null, null,
            null, null, null, null, "", "active", "Ripple", null)))
        runBlocking { db.coinUsdRateDao.insertCoinPrice(AssetPrice("xrp", "XRP", BigDecimal("0.5"), BigDecimal.ZERO)) }
        gateway = RippleDataGateway(db.credentialDao, db.assetDao, AppStorage(), WalletMapper, db.rippleWalletDao, db.coinUsdRateDao,
            api, ObserveTransactionsState(), db.rippleTransactionDao, fiat)
    }

    @After
    fun stop() = proxy.stop()

    private fun address(path: String) = Base58Address(HdKeyFactory(seed).derive(path).address(), 0).toString()

    private fun xrpAsset() = Asset("XRP", "XRP", 6, "", app.asset4.CoinType.RIPPLE, app.asset4.AssetCategory.WALLET, null, null,
        "xrp", 0, false, null, "", null, app.asset4.AssetStatus.ACTIVE, "Ripple", null)

    @Test
    fun syncStoresTheLedgerBalanceAndHistory() = runBlocking {
        val me = gateway.getAddress()
        assertEquals(address("44'/144'/0'/0/0"), me)
        proxy.xrp.fund(me, 25_000_000)
        val wallet = gateway.createWallet(xrpAsset(), 0)

        val state = SyncRippleWalletCoroutine(SyncGateways(gateway, noPrices()), wallet).invoke()

        assertEquals(WalletState.WalletSuccess(wallet), state)
        assertEquals(BigInteger.valueOf(25_000_000), db.rippleWalletDao.getWallet(gateway.currentAccountId()).single().balance)
        assertEquals(BigDecimal("25.000000"), gateway.getWallets().single().balance)
    }

    @Test
    fun sendSignsAPaymentTheLedgerAppliesAndHistoryShowsIt() = runBlocking {
        val me = gateway.getAddress()
        val friend = address("44'/144'/0'/0/1")
        proxy.xrp.fund(me, 30_000_000)
        proxy.xrp.fund(friend, 20_000_000)
        val wallet = gateway.createWallet(xrpAsset(), 0)
        val fee = RippleFeeWithLevel(0, BigInteger.valueOf(12), app.fee.FeeLevel.OPTIMAL, BigInteger.ZERO)

        val result = RippleTransferTransactionUseCase(gateway)
            .createTransaction(RippleSendTransaction(wallet, BigDecimal("5.5"), friend, fee, 7L))

        val receipt = (result as result.EvmResult.EvmSuccess).value
        assertEquals(30_000_000L - 5_500_000 - 12, proxy.xrp.balance(me))
        assertEquals(25_500_000L, proxy.xrp.balance(friend))
        assertEquals(proxy.xrp.history().single().let { (it["tx"] as Map<*, *>)["hash"] }, receipt.txHash)

        gateway.saveTransactions(gateway.fetchTransactions(wallet), null)
        val shown = gateway.observeTransactions(null).first().single()
        assertEquals(TransactionType.SEND, shown.type)
        assertEquals(BigDecimal("5.500000"), shown.amount)
        assertEquals("7", shown.destinationTag)
    }

    @Test
    fun aPaymentBelowTheReserveIsRefusedAndMovesNothing() = runBlocking {
        val me = gateway.getAddress()
        proxy.xrp.fund(me, 12_000_000)
        val wallet = gateway.createWallet(xrpAsset(), 0)
        val fee = RippleFeeWithLevel(0, BigInteger.valueOf(12), app.fee.FeeLevel.OPTIMAL, BigInteger.ZERO)

        val result = RippleTransferTransactionUseCase(gateway)
            .createTransaction(RippleSendTransaction(wallet, BigDecimal("3"), address("44'/144'/0'/0/1"), fee, null))

        assertEquals(true, result is result.EvmResult.EvmFailure)
        assertEquals(12_000_000L, proxy.xrp.balance(me))
    }

    @Test
    fun deletingTheAccountSendsEverythingLessTheFeeAndRemovesIt() = runBlocking {
        val me = gateway.getAddress()
        val friend = address("44'/144'/0'/0/1")
        proxy.xrp.fund(me, 40_000_000)
        proxy.xrp.fund(friend, 20_000_000)
        val wallet = gateway.createWallet(xrpAsset(), 0)

        val receipt = DeleteRippleAccountUseCase(gateway, noReceipts()).deleteAccount(PaymentRequest(wallet, friend, null, BigDecimal("40")))

        assertNull(proxy.xrp.balance(me))
        assertEquals(20_000_000L + 40_000_000 - XrpNode.DELETE_ACCOUNT_FEE, proxy.xrp.balance(friend))
        assertEquals(BigInteger.ZERO, gateway.fetchWalletBalance())
        assertEquals(64, receipt.txHash.length)
    }

    @Test
    fun aBroadcastTheLedgerDidNotApplyThrows() = runBlocking {
        proxy.xrp.fund(gateway.getAddress(), 40_000_000)
        assertThrows(Exception::class.java) { runBlocking { gateway.submitTransaction("1200002400000001", null) } }
        Unit
    }

    private fun noPrices(): app.api3.NotificationRepository = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(app.api3.NotificationRepository::class.java)) { _, _, _ -> throw IllegalStateException("no prices") }
        as app.api3.NotificationRepository

    private fun noReceipts(): app.transfer.TransactionReceiptPoster = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(app.transfer.TransactionReceiptPoster::class.java)) { _, _, _ -> null }
        as app.transfer.TransactionReceiptPoster
}

