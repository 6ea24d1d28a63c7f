package chains.data

import androidx.room.Room
import app.api3.NotificationRepository
import app.asset4.Asset
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.pricing.WalletUsdPrice
import app.wallet3.CipherService
import db.AssetPrice
import db.DbAsset
import db.Seed
import db.UserProfile
import io.noone.androidwallet.data.database.AppDatabase
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import proxy.ProxyServer
import storage.AppStorage
import java.math.BigDecimal

/**
 * The set-up the chain job tests (Tron, Solana, XRP) share: the proxy stand-in (the setting wallet.proxy.url points
 * at it), an in-memory AppDatabase (plain-text keystore) holding one credential of [seed], and USD as the selected fiat.
 */
class ChainTestBed(seed: ByteArray) {
    val proxy: ProxyServer = ProxyServer.start(0)
    val db: AppDatabase
    val fiat: FiatCurrencyGateway

    /** The prices the sync jobs saved through [priceFeed]. */
    val savedPrices = ArrayList<Any?>()

    init {
        AppDatabase.keystoreGateway = object : CipherService {
            override fun encryptString(input: String) = input
            override fun decryptBytes(data: ByteArray) = data
            override fun decryptString(input: String) = input
            override fun encryptBytes(data: ByteArray) = data
        }
        System.setProperty("wallet.proxy.url", proxy.baseUrl())
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        val usd = FiatCurrency("US Dollar", "USD", "$", BigDecimal.ONE, null, true)
        fiat = object : FiatCurrencyGateway {
            override fun getSelectedFiatCurrencyFlow() = flowOf(usd)
            override fun getSelectedFiatCurrency() = usd
            override fun setSelectedFiatCurrency(value: FiatCurrency) = Unit
            override suspend fun fetchFiatCurrencies() = listOf(usd)
            override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) = Unit
        }
        db.credentialDao.insertCredential(UserProfile(seed = Seed(seed))).blockingAwait()
    }

    /** Stores the asset row of a coin (no [contract]) or of a token of [family], and returns it as the app reads it. */
    fun storeAsset(id: String, name: String, symbol: String, decimals: Int, contract: String, family: String, chain: String): Asset {
        val token = contract.isNotEmpty()
        val row = DbAsset(1, id, name, symbol, decimals, contract, family, if (token) "token" else "coin", null, null, 0, false,
            null, null, null, null, null, null, if (token) family else "", "active", chain, null)
        db.assetDao.insertAll(arrayListOf(row))
        return AppStorage.toAsset(row)
    }

    fun storePrice(id: String, symbol: String, usd: String) =
        runBlocking { db.coinUsdRateDao.insertCoinPrice(AssetPrice(id, symbol, BigDecimal(usd), BigDecimal.ZERO)) }

    /** The price feed of the sync jobs: answers [price] and records saved prices; with none every call fails. */
    fun priceFeed(price: WalletUsdPrice?): NotificationRepository = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(NotificationRepository::class.java)) { _, method, args ->
        when {
            price == null -> throw IllegalStateException("no prices")
            method.name == "fetchPrice" -> price
            method.name == "savePrice" -> savedPrices.add(args[0]).let { Unit }
            else -> Unit
        }
    } as NotificationRepository
}
