/*
 * Sends TRX through ModuleRegistry.buildWalletFlow with only TronSendDependencies and the receipt
 * use case wired. In init, a TronDataGateway is built over a Retrofit client that uses a kotlinx
 * JSON converter, plus the Room DAOs and an app-mode preference store. The test funds both
 * accounts on the proxy's Tron node, creates the TRX wallet, sets a Tron bandwidth fee and runs
 * the flow. It then checks both balances and resyncs history to compare the stored hash with the
 * receipt. It also checks the receipt reported to the posting lambda.
 */
package sendpipeline

import app.alerts2.Fee
import app.api3.ConnectionRepository
import app.change.ChangeTxBase
import app.exchange4.SendState
import app.gateway.DataStoreGateway
import app.network.NetworkModule
import app.proxy.api.TronProxyApi
import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.Transaction
import app.transfer.TxReceipt
import app.tron.TronSendDependencies
import app.wallet.balance.ModuleRegistry
import chains.data.ChainTestBed
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import io.noone.androidwallet.data.database.AppDatabase_Impl
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import proxy.TronNode
import result.EvmResult
import retrofit2.Retrofit
import serializer.BigIntegerAdapter
import storage.AppStorage
import tron.data.TronDataGateway
import tron.token.dao.TokenTransactionDao
import tron.token.dao.Trc20TokenDao
import tron.token.dao.TronTransactionDaoImpl
import tron.token.dao.TronWalletDaoImpl
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The send pipeline (ModuleRegistry.buildWalletFlow -> TxRequestMapper's Tron branch) against the proxy stand-in: the
 * account, latest block and key from the gateway, the signed TRX transfer the node applies and the posted receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TronSendPipelineTest {
    /**
     * A fixed seed (index × 5 per byte), so the sender's address is the same on every run.
     */
    private val bed = ChainTestBed(ByteArray(64) { (it * 5).toByte() })
    private val proxy = bed.proxy
    private val db = bed.db
    /**
     * 21 bytes: the 0x41 prefix Tron uses for mainnet addresses, then twenty 7-bytes, encoded by
     * the node's own encoder.
     */
    private val friend = TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 7 })
    private val trx = bed.storeAsset("trx", "Tron", "TRX", 6, "", "trx", "Tron")
    private val gateway: TronDataGateway
    private val posted = mutableListOf<Transaction>()

    init {
        // Unknown response fields are ignored, and BigInteger values go through BigIntegerAdapter
        // as a contextual serializer.
        val json = Json { ignoreUnknownKeys = true; serializersModule = SerializersModule { contextual(BigIntegerAdapter) } }
        // The client targets NetworkModule's wallet base URL with the JSON converter above, not
        // the Gson converter used elsewhere.
        val api = Retrofit.Builder().baseUrl(NetworkModule.walletBaseUrl()).client(NetworkModule().provideOkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json; charset=UTF8".toMediaType()))
            .build().create(TronProxyApi::class.java)
        val impl = db as AppDatabase_Impl
        gateway = TronDataGateway(db.credentialDao, TronWalletDaoImpl(impl), db.assetDao, api, TronTransactionDaoImpl(impl),
            db.coinUsdRateDao, Trc20TokenDao(impl), AppStorage(), TokenTransactionDao(impl), bed.fiat,
            DataStoreGateway(RuntimeEnvironment.getApplication().getSharedPreferences("app_mode", 0)))
    }

    @After
    fun stop() = proxy.stop()

    @Test
    fun aTrxSendIsAppliedByTheNodeAndPosted() = runBlocking {
        val me = gateway.getAddress()
        // 50_000_000 sun is 50 TRX at 6 decimals. The recipient is funded with 1_000_000 as well,
        // so its account already exists.
        proxy.tron.fund(me, 50_000_000)
        proxy.tron.fund(friend, 1_000_000)
        val wallet = gateway.createWallet(trx, 0)
        val form = SendState().apply {
            this.wallet.accept(wallet)
            address.accept(friend)
            amount.accept(BigDecimal("12.5"))
            // The fee carries the node's BANDWIDTH_PRICE; with it the node charges the sender
            // nothing beyond the amount, as the balance check shows.
            selectFee(Fee.TronFee("", BigDecimal.ZERO, "", 6, "TRX", null, null, BigInteger.valueOf(TronNode.BANDWIDTH_PRICE), BigInteger.valueOf(345)))
        }
        val registry = ModuleRegistry(
            form, null, null, null, null, null, null, null, null, null,
            ReceiptTransactionUseCase(ConnectionRepository { tx -> posted.add(tx); Completable.complete() }),
            TronSendDependencies(gateway, form), null, null, null, null, null, null
        )

        val result = registry.buildWalletFlow(object : ChangeTxBase() {}).blockingGet()

        // A failure is rethrown so the test reports its cause instead of a ClassCastException on
        // the cast below.
        if (result is EvmResult.EvmFailure<*>) throw result.error
        // 12.5 TRX is 12_500_000 sun, and it is the only amount taken from the sender.
        assertEquals(50_000_000L - 12_500_000, proxy.tron.balance(me))
        // 1_000_000 + 12_500_000 = 13_500_000 on the recipient.
        assertEquals(13_500_000L, proxy.tron.balance(friend))
        val receipt = (result as EvmResult.EvmSuccess<*>).value as TxReceipt
        // History is fetched and saved first, so observeTransactions then holds just the one sent
        // transaction.
        gateway.saveTransactions(gateway.fetchTransactions())
        assertEquals(receipt.txHash, gateway.observeTransactions().first().single().hash)
        assertEquals(listOf<Transaction>(receipt), posted)
    }
}
