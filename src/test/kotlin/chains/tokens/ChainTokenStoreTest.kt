/*
 * Exercises the token-store paths of the Solana and TRON gateways against the test bed's database
 * and proxy. One test adds a Solana token while no SOL wallet exists and expects the gateway to
 * create that wallet from the stored coin asset. A second test transfers part of an SPL token,
 * syncs the token, and reads the stored transfer. A third saves a TRC-20 token again and checks
 * that the token table still holds exactly one row, carrying the new sorting.
 */
package chains.tokens

import app.network.NetworkModule
import app.solana.api.SolanaApi
import app.transaction.mapping.TransactionMapper
import app.fee.FeeLevel
import app.solana.transfer.TokenTransferUseCase
import app.transaction4.FeeOption
import app.transaction4.SendRequest
import app.util2.SyncSolanaTokenDeps
import app.wallet.sync.SolanaWalletSyncer
import chains.data.ChainTestBed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import solana.SolanaTokenDao
import solana.SolanaTransactionDao
import solana.SolanaTransactionDao2
import solana.SolanaWalletDaoImpl
import solana.data.SolanaDataGateway
import storage.AppStorage
import java.math.BigDecimal
import java.math.BigInteger

/** The first commit's token-store steps as the Solana and TRON gateways run them (GetAssetIfNullJob, GetOrCreateWalletJob, FetchTokenTransactionsJob, TokenInsert, UpdateTokenAction). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChainTokenStoreTest {
    private val bed = ChainTestBed()

    @After
    fun stop() = bed.proxy.stop()

    private val mint = "EPjFWj5AvqHgaM1Z4PxWZ4d6Hba1SF4eXdrYmRxEvgQ9"

    /**
     * Each call builds a fresh SolanaDataGateway on the bed's database, mixing DAOs from bed.db
     * with ones built on bed.dbImpl.
     */
    private fun solana(): SolanaDataGateway {
        val net = NetworkModule()
        val db = bed.dbImpl
        return SolanaDataGateway(bed.db.credentialDao, SolanaWalletDaoImpl(db), bed.db.assetDao, AppStorage(),
            SolanaTransactionDao2(db), bed.db.coinUsdRateDao, net.provideRetrofit(net.provideOkHttpClient()).create(SolanaApi::class.java),
            TransactionMapper, SolanaTokenDao(db), SolanaTransactionDao(db), bed.fiat)
    }

    /** A token added before its chain's coin wallet creates that wallet from the stored coin asset. */
    @Test
    fun aSolanaTokenAddedFirstCreatesItsSolWalletFromTheStoredCoin() = runBlocking {
        // Only the SOL asset is stored; no wallet is created before the token.
        bed.storeAsset("sol", "Solana", "SOL", 9, "", "sol", "Solana")
        val usdc = bed.storeAsset("usdc", "USD Coin", "USDC", 6, mint, "sol", "Solana")
        val gateway = solana()

        // Each pair is an asset and an index; one pair gives exactly one token.
        val token = gateway.createTokens(listOf(usdc to 1)).single()

        // single() proves createTokens made exactly one wallet.
        val wallet = gateway.getWallets().single()
        assertEquals("sol" to "SOL", wallet.assetId to wallet.shortName)
        assertEquals(wallet.id, token.parentWalletId)
    }

    /** The program's token sync (SolanaWalletSyncer) stores the token's transfers, read under the main SOL wallet. */
    @Test
    fun aSyncedSplTokenKeepsItsSentTransferInItsHistory() = runBlocking {
        val sol = bed.storeAsset("sol", "Solana", "SOL", 9, "", "sol", "Solana")
        val usdc = bed.storeAsset("usdc", "USD Coin", "USDC", 6, mint, "sol", "Solana")
        val gateway = solana()
        val friend = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
        // 1_000_000_000 at 9 decimals is 1 SOL to cover fees, and 5_000_000 at 6 decimals is 5
        // USDC.
        bed.proxy.sol.fund(gateway.getAddress(), 1_000_000_000)
        bed.proxy.sol.fundToken(gateway.getAddress(), mint, 5_000_000)
        gateway.createWallet(sol, 0)
        val token = gateway.createTokens(listOf(usdc to 1)).single()
        // Sends 1.25 USDC with a zero fee option at the OPTIMAL level.
        TokenTransferUseCase(gateway).transfer(SendRequest(token, BigDecimal("1.25"), friend, FeeOption(0, BigInteger.ZERO, FeeLevel.OPTIMAL)))

        // The token itself is handed to the syncer, with no price in the feed.
        SolanaWalletSyncer(SyncSolanaTokenDeps(gateway, bed.priceFeed(null))).syncWallet(token)

        val sent = gateway.observeTokenTransactions(mint).first().single()
        // The amount carries the token's 6-decimal scale, and BigDecimal equality compares scale,
        // so the expected value must be "1.250000", not "1.25".
        assertEquals(friend to BigDecimal("1.250000"), sent.addressTo to sent.amount)
    }

    /** Saving a stored token again replaces its row (here its new place in the list) and adds none. */
    @Test
    fun savingATrc20TokenAgainReplacesItsRow() = runBlocking {
        val trx = bed.storeAsset("trx", "Tron", "TRX", 6, "", "trx", "Tron")
        val usdt = bed.storeAsset("usdt", "Tether", "USDT", 6, "TXLAQ63Xg1NAzckPwKHvzw7CSEmLMEqcdj", "trx", "Tron")
        val gateway = bed.tronGateway()
        gateway.createWallet(trx, 0)
        val token = gateway.createTokens(listOf(usdt to 1)).single()

        // The token is changed in memory only; saveToken writes it to storage.
        token.sorting = 4
        gateway.saveToken(token)

        // single() shows the save replaced the row instead of adding a second one, and the sorting
        // of 4 shows the new value was kept.
        assertEquals(4, gateway.getTokens().single().sorting)
    }
}
