/*
 * Sends SOL and an SPL token through ModuleRegistry.buildWalletFlow, with only the two Solana send
 * dependencies wired. The gateway is built in init from NetworkModule's Retrofit client and Room
 * DAOs over the bed's database. Each test funds the sender on the proxy's Solana node and creates
 * the SOL wallet, plus the token wallet for the token test. It then runs the flow and checks
 * lamport or token balances, the cluster's history and the posted receipt.
 */
package sendpipeline

import app.api3.ConnectionRepository
import app.change.ChangeTxBase
import app.exchange4.SendState
import app.network.NetworkModule
import app.sendlimit.ReceiptTransactionUseCase
import app.solana.api.SolanaApi
import app.transaction.mapping.TransactionMapper
import app.transfer.Transaction
import app.transfer.TxReceipt
import app.util2.SolanaSendDeps
import app.util2.SolanaSendDeps2
import app.wallet.balance.ModuleRegistry
import app.wallet10.Wallet
import chains.data.ChainTestBed
import io.noone.androidwallet.data.database.AppDatabase_Impl
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import proxy.SolNode
import result.EvmResult
import solana.SolanaTokenDao
import solana.SolanaTransactionDao
import solana.SolanaTransactionDao2
import solana.SolanaWalletDaoImpl
import solana.data.SolanaDataGateway
import storage.AppStorage
import java.math.BigDecimal

/**
 * The send pipeline (ModuleRegistry.buildWalletFlow -> TxRequestMapper's SOL and SPL token branches) against the proxy
 * stand-in (SolNode): the form's values gathered with the cluster's blockhash, fee and accounts, signed and sent by
 * app.solana.transfer's use cases, and the sent receipt posted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SolanaSendPipelineTest {
    /**
     * A fixed seed (index × 3 per byte), so the gateway derives the same address on every run.
     */
    private val bed = ChainTestBed(ByteArray(64) { (it * 3).toByte() })
    private val proxy = bed.proxy
    private val db = bed.db
    private val mint = "EPjFWj5AvqHgaM1Z4PxWZ4d6Hba1SF4eXdrYmRxEvgQ9"
    private val friend = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
    /**
     * Declared before init, so both assets are stored before the gateway is built. SOL has 9
     * decimals; USDC has 6 and carries the mint as its contract.
     */
    private val sol = bed.storeAsset("sol", "Solana", "SOL", 9, "", "sol", "Solana")
    private val usdc = bed.storeAsset("usdc", "USD Coin", "USDC", 6, mint, "sol", "Solana")
    private val gateway: SolanaDataGateway
    private val posted = mutableListOf<Transaction>()

    /**
     * The DAO implementations take the generated AppDatabase_Impl, which is why db is cast here.
     */
    init {
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(SolanaApi::class.java)
        val impl = db as AppDatabase_Impl
        gateway = SolanaDataGateway(db.credentialDao, SolanaWalletDaoImpl(impl), db.assetDao, AppStorage(), SolanaTransactionDao2(impl),
            db.coinUsdRateDao, api, TransactionMapper, SolanaTokenDao(impl), SolanaTransactionDao(impl), bed.fiat)
    }

    @After
    fun stop() = proxy.stop()

    /**
     * Unlike the other chains' helpers, this one sets no fee on the form; the class doc says the
     * fee is gathered from the cluster.
     */
    private fun send(sent: Wallet, amount: String): Any {
        val form = SendState().apply {
            wallet.accept(sent)
            address.accept(friend)
            this.amount.accept(BigDecimal(amount))
        }
        // SolanaSendDeps2 and SolanaSendDeps fill their own slots; apart from the receipt use
        // case, the other slots are null.
        val registry = ModuleRegistry(
            form, null, null, null, null, null, null, null, null, null,
            ReceiptTransactionUseCase(ConnectionRepository { tx -> posted.add(tx); Completable.complete() }),
            null, null, SolanaSendDeps2(gateway, form), SolanaSendDeps(gateway, form), null, null, null
        )
        return registry.buildWalletFlow(object : ChangeTxBase() {}).blockingGet()
    }

    @Test
    fun aSolSendIsSignedAppliedByTheClusterAndPosted() = runBlocking {
        val me = gateway.getAddress()
        // 2_000_000_000 lamports is 2 SOL at 9 decimals.
        proxy.sol.fund(me, 2_000_000_000)
        val wallet = gateway.createWallet(sol, 0)

        val result = send(wallet, "0.5")

        // 0.5 SOL is 500_000_000 lamports. The sender also pays one FEE_PER_SIGNATURE, because the
        // transfer carries a single signature.
        assertEquals(2_000_000_000L - 500_000_000 - SolNode.FEE_PER_SIGNATURE, proxy.sol.balance(me))
        assertEquals(500_000_000L, proxy.sol.balance(friend))
        val receipt = (result as EvmResult.EvmSuccess<*>).value as TxReceipt
        // The cluster's single history entry holds the signature, and the receipt's txHash must
        // equal it.
        assertEquals(proxy.sol.history().single()["signature"], receipt.txHash)
        assertEquals(listOf<Transaction>(receipt), posted)
    }

    @Test
    fun aTokenSendMovesTheTokensToTheReceiversNewTokenAccount() = runBlocking {
        val me = gateway.getAddress()
        proxy.sol.fund(me, 1_000_000_000)
        // 5_000_000 units at 6 decimals is 5 tokens; the lamports funded above pay the fees.
        proxy.sol.fundToken(me, mint, 5_000_000)
        gateway.createWallet(sol, 0)
        // Creating the token wallet needs the SOL wallet created first; single() expects one token
        // back.
        val token = gateway.createTokens(listOf(usdc to 1)).single()

        val result = send(token, "1.25")

        // 1.25 tokens is 1_250_000 units, leaving 5_000_000 − 1_250_000 = 3_750_000 with the
        // sender.
        assertTrue(result is EvmResult.EvmSuccess<*>)
        assertEquals(3_750_000L, proxy.sol.tokenBalance(me, mint))
        assertEquals(1_250_000L, proxy.sol.tokenBalance(friend, mint))
        // Only the count is checked here: one receipt was posted for the token send.
        assertEquals(1, posted.size)
    }
}
