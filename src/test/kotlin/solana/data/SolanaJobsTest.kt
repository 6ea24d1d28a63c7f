@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package solana.data

import androidx.room.Room
import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.AssetStatus
import app.asset4.CoinType
import app.fee.FeeLevel
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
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
import app.wallet3.CipherService
import db.AssetPrice
import db.DbAsset
import db.Seed
import db.UserProfile
import io.noone.androidwallet.data.database.AppDatabase
import io.noone.androidwallet.data.database.AppDatabase_Impl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import proxy.ProxyServer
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
    private val proxy = ProxyServer.start(0)
    private val mint = "EPjFWj5AvqHgaM1Z4PxWZ4d6Hba1SF4eXdrYmRxEvgQ9"
    private val friend = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
    private val usd = FiatCurrency("US Dollar", "USD", "$", BigDecimal.ONE, null, true)
    private val gateway: SolanaDataGateway

    init {
        AppDatabase.keystoreGateway = object : CipherService {
            override fun encryptString(input: String) = input
            override fun decryptBytes(data: ByteArray) = data
            override fun decryptString(input: String) = input
            override fun encryptBytes(data: ByteArray) = data
        }
        System.setProperty("wallet.proxy.url", proxy.baseUrl())
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(SolanaApi::class.java)
        val fiat = object : FiatCurrencyGateway {
            override fun getSelectedFiatCurrencyFlow() = flowOf(usd)
            override fun getSelectedFiatCurrency() = usd
            override fun setSelectedFiatCurrency(value: FiatCurrency) = Unit
            override suspend fun fetchFiatCurrencies() = listOf(usd)
            override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) = Unit
        }
        db.credentialDao.insertCredential(UserProfile(seed = Seed(ByteArray(64) { (it * 3).toByte() }))).blockingAwait()
        db.assetDao.insertAll(arrayListOf(asset("sol", "Solana", "SOL", 9, "", "coin"), asset("usdc", "USD Coin", "USDC", 6, mint, "token")))
        runBlocking { db.coinUsdRateDao.insertCoinPrice(AssetPrice("sol", "SOL", BigDecimal("150"), BigDecimal.ZERO)) }
        val impl = db as AppDatabase_Impl
        gateway = SolanaDataGateway(db.credentialDao, SolanaWalletDaoImpl(impl), db.assetDao, AppStorage(), SolanaTransactionDao2(impl),
            db.coinUsdRateDao, api, TransactionMapper, SolanaTokenDao(impl), SolanaTransactionDao(impl), fiat)
    }

    @After
    fun stop() = proxy.stop()

    private fun asset(id: String, name: String, symbol: String, decimals: Int, contract: String, category: String) =
        DbAsset(1, id, name, symbol, decimals, contract, "sol", category, null, null, 0, false, null, null, null, null, null, null,
            if (category == "token") "sol" else "", "active", "Solana", null)

    private fun sol() = Asset("Solana", "SOL", 9, "", CoinType.SOLANA, AssetCategory.WALLET, null, null, "sol", 0, false, null, "",
        null, AssetStatus.ACTIVE, "Solana", null)

    private fun usdc() = Asset("USD Coin", "USDC", 6, mint, CoinType.SOLANA, AssetCategory.TOKEN, null, null, "usdc", 1, false, null, "sol",
        null, AssetStatus.ACTIVE, "Solana", null)

    private fun prices(): app.api3.NotificationRepository = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(app.api3.NotificationRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "fetchPrice" -> WalletUsdPrice("sol", "SOL", BigDecimal("150"), BigDecimal.ZERO)
            else -> Unit
        }
    } as app.api3.NotificationRepository

    @Test
    fun syncStoresTheBalanceTokenBalancesAndHistory() = runBlocking {
        val me = gateway.getAddress()
        proxy.sol.fund(me, 2_000_000_000)
        proxy.sol.fundToken(me, mint, 5_000_000)
        val wallet = gateway.createWallet(sol(), 0)
        gateway.createTokens(listOf(usdc() to 1))

        val state = SyncSolanaWallet(SyncSolanaTokenDeps(gateway, prices()), wallet)()

        assertEquals(WalletState.WalletSuccess(wallet), state)
        assertEquals(BigDecimal("2.000000000"), gateway.getWallets().single().balance)
        assertEquals(BigDecimal("300.000000000"), gateway.getWallets().single().fiatBalance)
        assertEquals(BigDecimal("5.000000"), gateway.observeTokens().first().single().balance)
    }

    @Test
    fun sendSignsASolTransferTheClusterAppliesAndHistoryShowsIt() = runBlocking {
        val me = gateway.getAddress()
        proxy.sol.fund(me, 2_000_000_000)
        val wallet = gateway.createWallet(sol(), 0)

        val result = SolanaTransferUseCase(gateway)
            .transfer(SolanaTransferCriteria(wallet, BigDecimal("0.5"), friend, FeeOption(0, BigInteger.valueOf(5000), FeeLevel.OPTIMAL)))

        val receipt = (result as EvmResult.EvmSuccess).value
        assertEquals(2_000_000_000L - 500_000_000 - SolNode.FEE_PER_SIGNATURE, proxy.sol.balance(me))
        assertEquals(500_000_000L, proxy.sol.balance(friend))
        assertEquals(proxy.sol.history().single()["signature"], receipt.txHash)

        gateway.saveTransactions(gateway.fetchTransactions(wallet))
        val shown = gateway.observeTransactions().first().single()
        assertEquals(TransactionType.SEND, shown.type)
        assertEquals(BigDecimal("0.500000000"), shown.amount)
    }

    @Test
    fun aTokenSendCreatesTheReceiversTokenAccountAndMovesTheTokens() = runBlocking {
        val me = gateway.getAddress()
        proxy.sol.fund(me, 1_000_000_000)
        proxy.sol.fundToken(me, mint, 5_000_000)
        gateway.createWallet(sol(), 0)
        val token = gateway.createTokens(listOf(usdc() to 1)).single()

        val result = TokenTransferUseCase(gateway).transfer(SendRequest(token, BigDecimal("1.25"), friend, FeeOption(0, BigInteger.ZERO, FeeLevel.OPTIMAL)))

        assertTrue(result is EvmResult.EvmSuccess)
        assertEquals(3_750_000L, proxy.sol.tokenBalance(me, mint))
        assertEquals(1_250_000L, proxy.sol.tokenBalance(friend, mint))
    }

    @Test
    fun aSendAboveTheBalanceIsRefusedAndMovesNothing() = runBlocking {
        val me = gateway.getAddress()
        proxy.sol.fund(me, 100_000_000)
        val wallet = gateway.createWallet(sol(), 0)

        val result = SolanaTransferUseCase(gateway)
            .transfer(SolanaTransferCriteria(wallet, BigDecimal("1"), friend, FeeOption(0, BigInteger.ZERO, FeeLevel.OPTIMAL)))

        assertTrue(result is EvmResult.EvmFailure)
        assertEquals(100_000_000L, proxy.sol.balance(me))
    }
}

