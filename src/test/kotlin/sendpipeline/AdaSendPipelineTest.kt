package sendpipeline

import app.api3.ConnectionRepository
import app.balance2.TransactionService
import app.cardano.CardanoGateway
import app.change.ChangeTxBase
import app.exchange4.SendState
import app.network.NetworkModule
import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.Transaction
import app.wallet.ada.SendTransactionUseCase
import app.wallet.balance.ModuleRegistry
import chains.data.ChainTestBed
import com.example.cardano.data.network.ApiErrorSource
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.EvmResult
import storage.AppStorage
import java.math.BigDecimal

/**
 * The send pipeline (ModuleRegistry.buildWalletFlow -> TxRequestMapper's ADA branch) against the proxy stand-in: the
 * form's amount, recipient, wallet and send-all flag as the ADA send's params (app.wallet.ada.SendAdaFunction), the
 * submitted transaction and the posted receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdaSendPipelineTest {
    private val bed = ChainTestBed(ByteArray(64), "test walk nut penalty hip pave soap entry language right filter choice")
    private val ada = bed.storeAsset("ada", "Cardano", "ADA", 6, "", "ada", "ADA")
    private val gateway: CardanoGateway
    private val posted = mutableListOf<Transaction>()

    init {
        val network = NetworkModule()
        // The API client comes from the app's own Retrofit and OkHttp setup, so requests take the
        // same HTTP stack as in the app.
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(ApiErrorSource::class.java)
        val db = bed.db
        gateway = CardanoGateway(db.credentialDao, db.adaWalletDao, api, db.assetDao, db.coinUsdRateDao, AppStorage(), bed.fiat,
            db.adaTransactionDao, db.cardanoTokenDao, bed.cardanoClient(api))
    }

    @After
    fun stop() = bed.proxy.stop()

    @Test
    fun anAdaSendPaysTheReceiverAndIsPosted() = runBlocking {
        val wallet = gateway.createWallet(ada, 0)
        // 5,000,000 lovelace is 5 ADA at 6 decimals, which covers the 2 ADA sent below.
        bed.proxy.ada.fund(gateway.getAddress(), 5_000_000)
        val form = SendState().apply {
            this.wallet.accept(wallet)
            address.accept(RECEIVER)
            amount.accept(BigDecimal("2"))
        }
        // Only the ADA send use case and the receipt use case are passed; the other slots stay
        // null. The repository lambda records each posted transaction and completes at once.
        val registry = ModuleRegistry(
            form, null, null, null, null, null, SendTransactionUseCase(gateway, TransactionService(gateway), form), null, null, null,
            ReceiptTransactionUseCase(ConnectionRepository { tx -> posted.add(tx); Completable.complete() }),
            null, null, null, null, null, null, null
        )

        val result = registry.buildWalletFlow(object : ChangeTxBase() {}).blockingGet()

        // 2 ADA at 6 decimals reaches the receiver as 2,000,000 lovelace.
        assertEquals(2_000_000L, bed.proxy.ada.balance(RECEIVER))
        val receipt = (result as EvmResult.EvmSuccess<*>).value as Transaction
        // The receipt's hash must equal that of the first transaction the gateway fetches for the
        // wallet, and the receipt must be posted exactly once.
        assertEquals(gateway.fetchTransactions(wallet).first().transactionHash, receipt.getHash())
        assertEquals(listOf(receipt), posted)
    }

    private companion object {
        const val RECEIVER = "addr1qx2fxv2umyhttkxyxp8x0dlpdt3k6cwng5pxj3jhsydzer3n0d3vllmyqwsx5wktcd8cc3sq835lu7drv2xwl2wywfgse35a3x"
    }
}
