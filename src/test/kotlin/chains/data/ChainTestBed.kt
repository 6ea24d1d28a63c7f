package chains.data

import app.gateway.DataStoreGateway
import androidx.room.Room
import app.api3.NotificationRepository
import app.asset4.Asset
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.network.NetworkModule
import app.pricing.WalletUsdPrice
import app.proxy.api.TronProxyApi
import app.wallet3.CipherService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import db.AssetPrice
import db.DbAsset
import db.Seed
import db.UserProfile
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.data.database.AppDatabase
import io.noone.androidwallet.data.database.AppDatabase_Impl
import java.math.BigDecimal
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import okhttp3.MediaType.Companion.toMediaType
import org.robolectric.RuntimeEnvironment
import proxy.ProxyServer
import retrofit2.Retrofit
import serializer.BigIntegerAdapter
import storage.AppStorage
import tron.data.TronDataGateway
import tron.token.dao.TokenTransactionDao
import tron.token.dao.Trc20TokenDao
import tron.token.dao.TronTransactionDaoImpl
import tron.token.dao.TronWalletDaoImpl

/**
 * The set-up the chain job tests share: the proxy stand-in (the setting wallet.proxy.url points at it) and the app's
 * proxy Retrofit on it, an in-memory AppDatabase (plain-text keystore) holding one credential of [seed] (and [mnemonic]),
 * and USD as the selected fiat.
 */
class ChainTestBed(val seed: ByteArray = ByteArray(64) { (it * 7).toByte() }, mnemonic: String = "") {
    val proxy: ProxyServer = ProxyServer.start(0)
    val db: AppDatabase
    val fiat: FiatCurrencyGateway

    /** The Room implementation, for the DAOs the tests build themselves. */
    val dbImpl: AppDatabase_Impl get() = db as AppDatabase_Impl

    /** The first commit's Cardano client over this database and [api], as the root graph builds it beside the Cardano gateway. */
    fun cardanoClient(api: com.example.cardano.data.network.ApiErrorSource) = app.cardano.CardanoWalletClient(db.credentialDao, db.adaWalletDao,
        db.adaTransactionDao, db.coinUsdRateDao, api, db.cardanoTokenDao, db.cardanoTokenTransactionDao, db.cardanoNftDao,
        app.wallet.dao.TokenDao(dbImpl), db.stakePoolDao, app.cardano.WalletMappers(), db.assetDao, coins.CardanoCoins(), fiat,
        app.wallet.dao.CardanoNftTransactionDao(db))

    /** The app's proxy client (NetworkModule) on the stand-in. */
    val retrofit: Retrofit by lazy { NetworkModule().let { it.provideRetrofit(it.provideOkHttpClient()) } }

    /** The key hash of the seed's address [index] on [branch] of the account at [path] (e.g. "84'/0'/0'"). */
    fun keyHash(path: String, branch: AddressChain, index: Int): ByteArray =
        Chain.childAt(Chain.fromSeed(seed, path).child(branch), index).hash

    /** The first commit's TRON gateway over this bed's database and the app's proxy API (JSON with big integers). */
    fun tronGateway(): TronDataGateway {
        val json = Json { ignoreUnknownKeys = true; serializersModule = SerializersModule { contextual(BigIntegerAdapter) } }
        val api = Retrofit.Builder().baseUrl(NetworkModule.walletBaseUrl()).client(NetworkModule().provideOkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(TronProxyApi::class.java)
        return TronDataGateway(db.credentialDao, TronWalletDaoImpl(dbImpl), db.assetDao, api, TronTransactionDaoImpl(dbImpl),
            db.coinUsdRateDao, Trc20TokenDao(dbImpl), AppStorage(), TokenTransactionDao(dbImpl), fiat,
            DataStoreGateway(RuntimeEnvironment.getApplication().getSharedPreferences("app_mode", 0)))
    }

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
        db.credentialDao.insertCredential(UserProfile(seed = Seed(seed), mnemonic = mnemonic)).blockingAwait()
    }

    /** Stores the asset row of a coin (no [contract]) or of a token of [family] (on the EVM chain [evmChainId]), and returns it as the app reads it. */
    fun storeAsset(id: String, name: String, symbol: String, decimals: Int, contract: String, family: String, chain: String,
                   evmChainId: Long? = null): Asset {
        val token = contract.isNotEmpty()
        val evm = evmChainId?.let { chain }
        val row = DbAsset(1, id, name, symbol, decimals, contract, family, if (token) "token" else "coin", null, null, 0, false,
            evmChainId, evm, null, null, evm, evm, if (token) family else "", "active", chain, null)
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
