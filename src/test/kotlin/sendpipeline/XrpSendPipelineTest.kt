/*
 * Sends XRP with a destination tag through ModuleRegistry.buildWalletFlow, with only
 * RippleSendContext and the receipt use case wired. In init, a RippleDataGateway is built over a
 * Gson Retrofit client pointed at the proxy's base URL. The test derives the recipient from the
 * same seed, funds both accounts on the ledger and sets a 12-drop fee and memo "7". It then checks
 * both balances, the hash and DestinationTag of the single applied transaction, and the posted
 * receipt.
 */
package sendpipeline

import app.alerts2.Fee
import app.api3.ConnectionRepository
import app.change.ChangeTxBase
import app.exchange4.SendState
import app.ripple.data.ObserveTransactionsState
import app.ripple.data.RippleDataGateway
import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.Transaction
import app.transfer.TxReceipt
import app.wallet.balance.ModuleRegistry
import app.wallet.ripple.RippleSendContext
import app.wallet6.WalletMapper
import chains.data.ChainTestBed
import hdwallet.HdKeyFactory
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.EvmResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import solana.address.Base58Address
import storage.AppStorage
import xrp.XrpProxyApi
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The send pipeline (ModuleRegistry.buildWalletFlow -> TxRequestMapper's XRP branch) against the proxy stand-in: the
 * ledger's account, sequence and index, the form's fee (drops) and memo as destination tag, the signed payment the
 * ledger applies and the posted receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XrpSendPipelineTest {
    /**
     * The seed is kept as a field because both the bed and the address helper need it, so they
     * derive from the same keys.
     */
    private val seed = ByteArray(64) { (it * 7).toByte() }
    private val bed = ChainTestBed(seed)
    private val proxy = bed.proxy
    private val db = bed.db
    /**
     * 6 decimals: one XRP is 1_000_000 drops.
     */
    private val xrpAsset = bed.storeAsset("xrp", "Ripple", "XRP", 6, "", "xrp", "Ripple")
    private val gateway: RippleDataGateway
    private val posted = mutableListOf<Transaction>()

    init {
        val api = Retrofit.Builder().baseUrl(proxy.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(XrpProxyApi::class.java)
        gateway = RippleDataGateway(db.credentialDao, db.assetDao, AppStorage(), WalletMapper, db.rippleWalletDao, db.coinUsdRateDao,
            api, ObserveTransactionsState(), db.rippleTransactionDao, bed.fiat)
    }

    @After
    fun stop() = proxy.stop()

    /**
     * Derives the key at path from the seed and encodes its address in Base58.
     */
    private fun address(path: String) = Base58Address(HdKeyFactory(seed).derive(path).address(), 0).toString()

    @Test
    fun anXrpSendWithATagIsAppliedByTheLedgerAndPosted() = runBlocking {
        val me = gateway.getAddress()
        // Another key from the same seed, at index 1 of the 44'/144'/0'/0 branch.
        val friend = address("44'/144'/0'/0/1")
        proxy.xrp.fund(me, 30_000_000)
        // The recipient holds 20 XRP before the send, so the payment goes to an existing account.
        proxy.xrp.fund(friend, 20_000_000)
        val wallet = gateway.createWallet(xrpAsset, 0)
        val form = SendState().apply {
            this.wallet.accept(wallet)
            address.accept(friend)
            amount.accept(BigDecimal("5.5"))
            // The memo is sent as the payment's DestinationTag, as the assertion on the applied
            // transaction shows.
            memo.accept("7")
            // The 12 is the fee in drops that the sender is charged below.
            selectFee(Fee.RippleFee("", BigDecimal.ZERO, "", 6, "XRP", BigInteger.valueOf(12), BigInteger.valueOf(10_000_000)))
        }
        val registry = ModuleRegistry(
            form, null, null, null, null, null, null, null, null, null,
            ReceiptTransactionUseCase(ConnectionRepository { tx -> posted.add(tx); Completable.complete() }),
            null, null, null, null, RippleSendContext(gateway, form), null, null
        )

        val result = registry.buildWalletFlow(object : ChangeTxBase() {}).blockingGet()

        // 30_000_000 − 5_500_000 − 12 = 24_499_988 drops.
        assertEquals(30_000_000L - 5_500_000 - 12, proxy.xrp.balance(me))
        // 20_000_000 + 5_500_000 = 25_500_000.
        assertEquals(25_500_000L, proxy.xrp.balance(friend))
        val receipt = (result as EvmResult.EvmSuccess<*>).value as TxReceipt
        // The ledger's single history entry keeps the applied transaction as a map under "tx".
        val applied = proxy.xrp.history().single()["tx"] as Map<*, *>
        assertEquals(applied["hash"], receipt.txHash)
        assertEquals("7", applied["DestinationTag"].toString())
        assertEquals(listOf<Transaction>(receipt), posted)
    }
}
