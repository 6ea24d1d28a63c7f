package doge.gateway

import androidx.room.Room
import app.coinrate.AssetDaoImpl2
import app.coinrate.CoinUsdRateDao_Impl
import app.coinrate.CredentialDaoImpl
import app.doge.api.BrareNix
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.network.NetworkModule
import app.transaction.TransactionType
import app.wallet3.CipherService
import btcnode.BtcNode
import dao.DogeTransactionDaoImpl
import dao.DogeWalletDaoImpl
import db.Seed
import db.UserProfile
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.data.database.AppDatabase
import io.noone.androidwallet.data.database.AppDatabase_Impl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proxy.ProxyServer
import wallet.doge.ChainOptions
import java.math.BigDecimal
import java.math.BigInteger

/** Dogecoin sync and send through DogeGateway against the proxy stand-in (BtcNode, doge routes). */
@RunWith(RobolectricTestRunner::class)
class DogeWalletJobsTest {
    private val seed = ByteArray(64) { (it * 5).toByte() }
    private lateinit var proxy: ProxyServer
    private lateinit var node: BtcNode
    private lateinit var db: AppDatabase_Impl
    private lateinit var gateway: DogeGateway
    private val wallet = ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH)

    private fun address(branch: AddressChain, index: Int) =
        node.p2pkhAddress(Chain.childAt(Chain.fromSeed(seed, "44'/3'/0'").child(branch), index).hash)

    @Before
    fun setUp() = runBlocking {
        proxy = ProxyServer.start(0)
        node = proxy.doge
        // The credentials table is encrypted by the Android keystore in the app; identity here.
        AppDatabase.keystoreGateway = object : CipherService {
            override fun encryptString(input: String) = input
            override fun decryptString(input: String) = input
            override fun encryptBytes(data: ByteArray) = data
            override fun decryptBytes(data: ByteArray) = data
        }
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build() as AppDatabase_Impl
        val credentials = CredentialDaoImpl(db)
        credentials.insertCredential(UserProfile(seed = Seed(seed))).blockingAwait()
        // The app's proxy Retrofit, pointed at the stand-in by its setting.
        System.setProperty("wallet.proxy.url", proxy.baseUrl())
        val retrofit = NetworkModule().let { it.provideRetrofit(it.provideOkHttpClient()) }
        val fiat = object : FiatCurrencyGateway {
            val usd = FiatCurrency("US Dollar", "USD", "$", BigDecimal.ONE, null, true)
            override fun getSelectedFiatCurrencyFlow() = flowOf(usd)
            override fun getSelectedFiatCurrency() = usd
            override fun setSelectedFiatCurrency(value: FiatCurrency) = Unit
            override suspend fun fetchFiatCurrencies() = listOf(usd)
            override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) = Unit
        }
        gateway = DogeGateway(
            retrofit.create(BrareNix::class.java), credentials, DogeWalletDaoImpl(db), DogeTransactionDaoImpl(db),
            CoinUsdRateDao_Impl(db), AssetDaoImpl2(db), fiat
        )
        gateway.addToWallet(wallet)
    }

    @After
    fun tearDown() {
        proxy.stop()
        db.close()
    }

    @Test
    fun syncStoresTheNodeBalanceAndHistoryOfTheWallet() = runBlocking {
        node.fund(address(AddressChain.RECEIVE, 0), 4_000_000_000)
        node.fund(address(AddressChain.RECEIVE, 2), 1_000_000_000)

        gateway.syncWallet(wallet)

        assertEquals(BigInteger.valueOf(5_000_000_000), gateway.observeWallets().first().single().availableBalance)
        val history = gateway.observeTransactions().first()
        assertEquals(setOf(BigInteger.valueOf(4_000_000_000), BigInteger.valueOf(1_000_000_000)), history.map { it.value }.toSet())
        assertEquals(TransactionType.RECEIVE.code, history.first().typeTx)
    }

    @Test
    fun sendSignsAndBroadcastsAPaymentWithChangeBackToTheWallet() = runBlocking {
        node.fund(address(AddressChain.RECEIVE, 0), 10_000_000_000)
        val recipient = node.p2pkhAddress(ByteArray(20) { 7 })

        val txid = gateway.sendTransaction(BigDecimal("25"), 100_000_000, recipient, wallet)

        assertEquals(2_500_000_000L, node.balance(recipient))
        assertEquals(7_400_000_000L, node.balance(address(AddressChain.CHANGE, 0)))
        assertEquals(txid, node.transaction(txid).txid)
    }

    @Test
    fun aSendLargerThanTheConfirmedCoinsIsNotBroadcast() {
        node.fund(address(AddressChain.RECEIVE, 0), 1_000_000_000)
        val recipient = node.p2pkhAddress(ByteArray(20) { 7 })
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { gateway.sendTransaction(BigDecimal("20"), 100_000_000, recipient, wallet) }
        }
        assertEquals(0L, node.balance(recipient))
    }
}
