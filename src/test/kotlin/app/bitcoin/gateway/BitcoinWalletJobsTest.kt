package app.bitcoin.gateway

import address.AddressType
import androidx.room.Room
import app.asset4.CoinType
import app.bitcoin.room.TransactionDaoImpl
import app.bitcoin.room.WalletDao2
import app.coinrate.AssetDaoImpl2
import app.coinrate.CoinUsdRateDao_Impl
import app.coinrate.CredentialDaoImpl
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.storage.SettingsStore
import app.transaction.TransactionType
import app.wallet3.CipherService
import app.wallet.model5.AssetBalance
import btc.api.BtcApi
import btcnode.BtcNode
import currency3.SendBtcTransaction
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
import app.network.NetworkModule
import wallet.api2.XpubService
import wallet.bitcoin2.BtcWallet
import java.math.BigDecimal
import java.math.BigInteger

/** Bitcoin sync and send through BitcoinDataGateway against the proxy stand-in (BtcNode). */
@RunWith(RobolectricTestRunner::class)
class BitcoinWalletJobsTest {
    private val seed = ByteArray(64) { (it * 7).toByte() }
    private val node = BtcNode(BtcNode.BITCOIN)
    private lateinit var proxy: ProxyServer
    private lateinit var db: AppDatabase_Impl
    private lateinit var gateway: BitcoinDataGateway
    private val wallet = BtcWallet(addressType = AddressType.P2WPKH, sorting = 0, assetId = "btc_segwit", description = "", family = CoinType.BTC_SEGWIT)

    /** Settings with replace-by-fee off (every other setting unused by the send). */
    private val noReplaceByFee = java.lang.reflect.Proxy.newProxyInstance(
        SettingsStore::class.java.classLoader, arrayOf(SettingsStore::class.java)
    ) { _, _, _ -> false } as SettingsStore

    private fun address(branch: AddressChain, index: Int) =
        node.p2wpkhAddress(Chain.childAt(Chain.fromSeed(seed, "84'/0'/0'").child(branch), index).hash)

    @Before
    fun setUp() = runBlocking {
        proxy = ProxyServer.start(0)
        proxy.register("btc", node)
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
        val walletStore = WalletDao2(db)
        walletStore.insert(AssetBalance(credentials.getIdCredential(), "P2WPKH", 8, "Bitcoin", "BTC", BigInteger.ZERO, BigInteger.ZERO, BigInteger.ZERO, 0, 0L, 0, 0, "", wallet.id, "btc_segwit"))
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
        gateway = BitcoinDataGateway(
            retrofit.create(XpubService::class.java), walletStore, TransactionDaoImpl(db), CoinUsdRateDao_Impl(db),
            credentials, AssetDaoImpl2(db), fiat, retrofit.create(BtcApi::class.java)
        )
    }

    @After
    fun tearDown() {
        proxy.stop()
        db.close()
    }

    @Test
    fun syncStoresTheNodeBalanceAndHistoryOfTheWallet() = runBlocking {
        node.fund(address(AddressChain.RECEIVE, 0), 50_000)
        node.fund(address(AddressChain.RECEIVE, 3), 25_000)

        gateway.syncWallet(wallet)

        val row = gateway.walletStore.getAll().first().single()
        assertEquals(BigInteger.valueOf(75_000), row.availableBalance)
        val history = gateway.observeTransactions(AddressType.P2WPKH).first()
        assertEquals(2, history.size)
        assertEquals(setOf(BigInteger.valueOf(50_000), BigInteger.valueOf(25_000)), history.map { it.value }.toSet())
        assertEquals(TransactionType.RECEIVE.code, history.first().sequence)
    }

    @Test
    fun sendSignsAndBroadcastsAPaymentWithChangeBackToTheWallet() = runBlocking {
        node.fund(address(AddressChain.RECEIVE, 0), 100_000)
        gateway.syncWallet(wallet)
        val recipient = node.p2pkhAddress(ByteArray(20) { 9 })

        val receipt = SendBtcTransaction(gateway, noReplaceByFee)(BigDecimal("0.0003"), BigDecimal(1_000), recipient, wallet)

        assertEquals(30_000L, node.balance(recipient))
        assertEquals(69_000L, node.balance(address(AddressChain.CHANGE, 0)))
        assertEquals(receipt.hash8, node.transaction(receipt.hash8).txid)
    }

    @Test
    fun aSendLargerThanTheConfirmedCoinsIsNotBroadcast() {
        runBlocking {
            node.fund(address(AddressChain.RECEIVE, 0), 10_000)
            gateway.syncWallet(wallet)
        }
        val recipient = node.p2pkhAddress(ByteArray(20) { 9 })
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { SendBtcTransaction(gateway, noReplaceByFee)(BigDecimal("0.001"), BigDecimal(1_000), recipient, wallet) }
        }
        assertEquals(0L, node.balance(recipient))
    }
}
