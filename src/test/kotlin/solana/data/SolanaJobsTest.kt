/*
 * Syncs a Solana wallet and its SPL token and sends SOL and tokens with the transfer use cases
 * called directly, with no registry involved. init stores a SOL price of 150 and builds the
 * gateway over NetworkModule's Retrofit client and the Room DAOs. Sync tests read stored balances,
 * fiat value and token balances. Send tests check lamports on the proxy's Solana node and, for
 * SOL, the synced history entry. A send above the balance must fail and leave the sender's
 * lamports unchanged. The file-level suppression lets the test reach members not normally visible
 * from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package solana.data

import app.fee.FeeLevel
import app.network.NetworkModule
import app.pricing.WalletUsdPrice
import app.solana.api.SolanaApi
import app.solana.transfer.SolanaTransferUseCase
import app.solana.transfer.TokenTransferUseCase
import app.transaction.TransactionType
import app.transaction.mapping.TransactionMapper
import app.transaction4.FeeOption
import app.transaction4.SendRequest
import app.transaction4.SolanaTransferCriteria
import app.util2.SyncSolanaTokenDeps
import app.util2.SyncSolanaWallet
import app.wallet.state.WalletState
import chains.data.ChainTestBed
import io.noone.androidwallet.data.database.AppDatabase_Impl
import kotlinx.coroutines.flow.first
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
import storage.AppStorage
import java.math.BigDecimal
import java.math.BigInteger

/** Solana sync and send (SOL and SPL tokens) through the gateway, its Room DAOs and the proxy stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SolanaJobsTest {
    private val bed = ChainTestBed(ByteArray(64) { (it * 3).toByte() })
    private val proxy = bed.proxy
    private val db = bed.db
    private val mint = "EPjFWj5AvqHgaM1Z4PxWZ4d6Hba1SF4eXdrYmRxEvgQ9"
    private val friend = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
    private val sol = bed.storeAsset("sol", "Solana", "SOL", 9, "", "sol", "Solana")
    private val usdc = bed.storeAsset("usdc", "USD Coin", "USDC", 6, mint, "sol", "Solana")
    private val gateway: SolanaDataGateway

    init {
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(SolanaApi::class.java)
        // Stored before the gateway is built; sync uses it for the fiat balance checked below.
        bed.storePrice("sol", "SOL", "150")
        val impl = db as AppDatabase_Impl
        gateway = SolanaDataGateway(db.credentialDao, SolanaWalletDaoImpl(impl), db.assetDao, AppStorage(), SolanaTransactionDao2(impl),
            db.coinUsdRateDao, api, TransactionMapper, SolanaTokenDao(impl), SolanaTransactionDao(impl), bed.fiat)
    }

    @After
    fun stop() = proxy.stop()

    /**
     * A price feed quoting SOL at 150, handed to the sync dependencies.
     */
    private fun prices() = bed.priceFeed(WalletUsdPrice("sol", "SOL", BigDecimal("150"), BigDecimal.ZERO))

    @Test
    fun syncStoresTheBalanceTokenBalancesAndHistory() = runBlocking {
        val me = gateway.getAddress()
        proxy.sol.fund(me, 2_000_000_000)
        proxy.sol.fundToken(me, mint, 5_000_000)
        val wallet = gateway.createWallet(sol, 0)
        gateway.createTokens(listOf(usdc to 1))

        // SyncSolanaWallet is invoked directly as a function with the deps and the wallet.
        val state = SyncSolanaWallet(SyncSolanaTokenDeps(gateway, prices()), wallet)()

        assertEquals(WalletState.WalletSuccess(wallet), state)
        // 2_000_000_000 lamports scaled by 9 decimals is 2.000000000.
        assertEquals(BigDecimal("2.000000000"), gateway.getWallets().single().balance)
        // 2 SOL × 150 = 300.000000000, keeping the balance's 9-digit scale.
        assertEquals(BigDecimal("300.000000000"), gateway.getWallets().single().fiatBalance)
        // 5_000_000 units at 6 decimals is 5.000000.
        assertEquals(BigDecimal("5.000000"), gateway.observeTokens().first().single().balance)
    }

    @Test
    fun sendSignsASolTransferTheClusterAppliesAndHistoryShowsIt() = runBlocking {
        val me = gateway.getAddress()
        proxy.sol.fund(me, 2_000_000_000)
        val wallet = gateway.createWallet(sol, 0)

        val result = SolanaTransferUseCase(gateway)
            .transfer(SolanaTransferCriteria(wallet, BigDecimal("0.5"), friend, FeeOption(0, BigInteger.valueOf(5000), FeeLevel.OPTIMAL)))

        val receipt = (result as EvmResult.EvmSuccess).value
        // The node still takes one FEE_PER_SIGNATURE on top of the 500_000_000 lamports.
        assertEquals(2_000_000_000L - 500_000_000 - SolNode.FEE_PER_SIGNATURE, proxy.sol.balance(me))
        assertEquals(500_000_000L, proxy.sol.balance(friend))
        assertEquals(proxy.sol.history().single()["signature"], receipt.txHash)

        // History must be fetched and saved before observeTransactions shows the send.
        gateway.saveTransactions(gateway.fetchTransactions(wallet))
        val shown = gateway.observeTransactions().first().single()
        assertEquals(TransactionType.SEND, shown.type)
        // The shown amount is the 0.5 SOL sent, at 9-digit scale; the fee is not included.
        assertEquals(BigDecimal("0.500000000"), shown.amount)
    }

    @Test
    fun aTokenSendCreatesTheReceiversTokenAccountAndMovesTheTokens() = runBlocking {
        val me = gateway.getAddress()
        proxy.sol.fund(me, 1_000_000_000)
        proxy.sol.fundToken(me, mint, 5_000_000)
        gateway.createWallet(sol, 0)
        val token = gateway.createTokens(listOf(usdc to 1)).single()

        // The token send goes through TokenTransferUseCase with a SendRequest and a zero fee
        // value.
        val result = TokenTransferUseCase(gateway).transfer(SendRequest(token, BigDecimal("1.25"), friend, FeeOption(0, BigInteger.ZERO, FeeLevel.OPTIMAL)))

        assertTrue(result is EvmResult.EvmSuccess)
        assertEquals(3_750_000L, proxy.sol.tokenBalance(me, mint))
        assertEquals(1_250_000L, proxy.sol.tokenBalance(friend, mint))
    }

    @Test
    fun aSendAboveTheBalanceIsRefusedAndMovesNothing() = runBlocking {
        val me = gateway.getAddress()
        // 100_000_000 lamports is 0.1 SOL, well below the 1 SOL requested.
        proxy.sol.fund(me, 100_000_000)
        val wallet = gateway.createWallet(sol, 0)

        val result = SolanaTransferUseCase(gateway)
            .transfer(SolanaTransferCriteria(wallet, BigDecimal("1"), friend, FeeOption(0, BigInteger.ZERO, FeeLevel.OPTIMAL)))

        assertTrue(result is EvmResult.EvmFailure)
        // The sender's lamports are unchanged, so no fee was charged either.
        assertEquals(100_000_000L, proxy.sol.balance(me))
    }
}

