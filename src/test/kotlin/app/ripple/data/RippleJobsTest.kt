/*
 * Robolectric tests that drive the XRP data gateway against the ChainTestBed's proxy over HTTP
 * through Retrofit, with the bed's real DAOs, fiat source and fixed seed. Each test funds ledger
 * accounts on the proxy, creates the wallet, and then runs a sync, a send, an account deletion or
 * a raw submit. It then checks the proxy's ledger balances and what the gateway stored. JUnit
 * builds a fresh instance, and so a fresh bed, for every test, and stop() shuts the proxy down
 * after each one.
 */
package app.ripple.data

import storage.AppStorage
import app.transaction.TransactionType
import app.wallet.ripple.DeleteRippleAccountUseCase
import app.wallet.ripple.PaymentRequest
import app.wallet.ripple.SyncGateways
import app.wallet.ripple.SyncRippleWalletCoroutine
import app.wallet.state.WalletState
import chains.data.ChainTestBed
import app.ripple.usecase.RippleTransferTransactionUseCase
import app.wallet6.WalletMapper
import common.Optional
import hdwallet.HdKeyFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
    /**
     * Byte i is (i * 7) truncated to a byte. The same seed feeds both the bed and address(), so
     * the gateway's own address can be compared with a derived one.
     */
    private val seed = ByteArray(64) { (it * 7).toByte() }
    private val bed = ChainTestBed(seed)
    private val proxy = bed.proxy
    private val db = bed.db
    private val xrpAsset = bed.storeAsset("xrp", "Ripple", "XRP", 6, "", "xrp", "Ripple")
    private val gateway: RippleDataGateway

    init {
        val api = Retrofit.Builder().baseUrl(proxy.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(XrpProxyApi::class.java)
        // Stores an XRP price of 0.5, which the gateway and the sync's price feed have available.
        bed.storePrice("xrp", "XRP", "0.5")
        gateway = RippleDataGateway(db.credentialDao, db.assetDao, AppStorage(), WalletMapper, db.rippleWalletDao, db.coinUsdRateDao,
            api, ObserveTransactionsState(), db.rippleTransactionDao, bed.fiat)
    }

    @After
    fun stop() = proxy.stop()

    /**
     * Derives the address for a path from the test's seed and encodes it as Base58 with version 0,
     * the same form the tests fund and send to.
     */
    private fun address(path: String) = Base58Address(HdKeyFactory(seed).derive(path).address(), 0).toString()

    @Test
    fun syncStoresTheLedgerBalanceAndHistory() = runBlocking {
        val me = gateway.getAddress()
        // The gateway's address is the first account's first index, which the other tests rely on
        // when funding "me".
        assertEquals(address("44'/144'/0'/0/0"), me)
        proxy.xrp.fund(me, 25_000_000)
        val wallet = gateway.createWallet(xrpAsset, 0)

        val state = SyncRippleWalletCoroutine(SyncGateways(gateway, bed.priceFeed(null)), wallet).invoke()

        assertEquals(WalletState.WalletSuccess(wallet), state)
        // The stored balance stays in the ledger's integer units, while getWallets scales it by
        // the asset's 6 decimals: 25,000,000 becomes 25.000000.
        assertEquals(BigInteger.valueOf(25_000_000), db.rippleWalletDao.getWallet(gateway.currentAccountId()).single().balance)
        assertEquals(BigDecimal("25.000000"), gateway.getWallets().single().balance)
    }

    @Test
    fun sendSignsAPaymentTheLedgerAppliesAndHistoryShowsIt() = runBlocking {
        val me = gateway.getAddress()
        val friend = address("44'/144'/0'/0/1")
        proxy.xrp.fund(me, 30_000_000)
        proxy.xrp.fund(friend, 20_000_000)
        val wallet = gateway.createWallet(xrpAsset, 0)
        // The fee is 12 ledger units; the other two values in the constructor are zero.
        val fee = RippleFeeWithLevel(0, BigInteger.valueOf(12), app.fee.FeeLevel.OPTIMAL, BigInteger.ZERO)

        val result = RippleTransferTransactionUseCase(gateway)
            .createTransaction(RippleSendTransaction(wallet, BigDecimal("5.5"), friend, fee, 7L))

        val receipt = (result as result.EvmResult.EvmSuccess).value
        // The sender pays both the amount and the fee: 30,000,000 minus 5,500,000 minus 12 is
        // 24,499,988. The friend receives just the amount, 20,000,000 plus 5,500,000.
        assertEquals(30_000_000L - 5_500_000 - 12, proxy.xrp.balance(me))
        assertEquals(25_500_000L, proxy.xrp.balance(friend))
        // The receipt's hash must equal the hash of the one transaction in the proxy's history.
        assertEquals(proxy.xrp.history().single().let { (it["tx"] as Map<*, *>)["hash"] }, receipt.txHash)

        // History has to be fetched and saved before it can be observed. The destination tag 7L
        // then comes back as the text "7", and the amount with six decimals.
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
        val wallet = gateway.createWallet(xrpAsset, 0)
        val fee = RippleFeeWithLevel(0, BigInteger.valueOf(12), app.fee.FeeLevel.OPTIMAL, BigInteger.ZERO)

        val result = RippleTransferTransactionUseCase(gateway)
            .createTransaction(RippleSendTransaction(wallet, BigDecimal("3"), address("44'/144'/0'/0/1"), fee, null))

        // Besides the failure result, the sender's unchanged balance shows that nothing reached
        // the ledger.
        assertEquals(true, result is result.EvmResult.EvmFailure)
        assertEquals(12_000_000L, proxy.xrp.balance(me))
    }

    @Test
    fun deletingTheAccountSendsEverythingLessTheFeeAndRemovesIt() = runBlocking {
        val me = gateway.getAddress()
        val friend = address("44'/144'/0'/0/1")
        proxy.xrp.fund(me, 40_000_000)
        proxy.xrp.fund(friend, 20_000_000)
        val wallet = gateway.createWallet(xrpAsset, 0)

        // Deletes the account toward the friend with a 40 XRP amount, using a receipt poster that
        // does nothing.
        val receipt = DeleteRippleAccountUseCase(gateway, noReceipts()).deleteAccount(PaymentRequest(wallet, friend, null, BigDecimal("40")))

        // A null balance means that the proxy's ledger no longer holds the account.
        assertNull(proxy.xrp.balance(me))
        // The friend gets the whole 40,000,000 less the proxy's deletion fee, added to its own
        // 20,000,000.
        assertEquals(20_000_000L + 40_000_000 - XrpNode.DELETE_ACCOUNT_FEE, proxy.xrp.balance(friend))
        assertEquals(BigInteger.ZERO, gateway.fetchWalletBalance())
        assertEquals(64, receipt.txHash.length)
    }

    @Test
    fun aBroadcastTheLedgerDidNotApplyThrows() = runBlocking {
        proxy.xrp.fund(gateway.getAddress(), 40_000_000)
        // The hex blob is submitted as is; the proxy's ledger does not apply it, and the call must
        // throw.
        assertThrows(Exception::class.java) { runBlocking { gateway.submitTransaction("1200002400000001", null) } }
        // Makes runBlocking, and so the test method, return Unit rather than the exception that
        // assertThrows returns.
        Unit
    }

    /**
     * A java.lang.reflect.Proxy that implements the receipt poster interface: any call on it does
     * nothing and returns null.
     */
    private fun noReceipts(): app.transfer.TransactionReceiptPoster = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(app.transfer.TransactionReceiptPoster::class.java)) { _, _, _ -> null }
        as app.transfer.TransactionReceiptPoster
}

