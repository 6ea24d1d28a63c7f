package testkit

import androidx.room.Room
import app.coinrate.CredentialDaoImpl
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.network.NetworkModule
import app.wallet3.CipherService
import db.Seed
import db.UserProfile
import io.noone.androidwallet.data.database.AppDatabase
import io.noone.androidwallet.data.database.AppDatabase_Impl
import kotlinx.coroutines.flow.flowOf
import org.robolectric.RuntimeEnvironment
import proxy.ProxyServer
import retrofit2.Retrofit
import java.math.BigDecimal

/**
 * What the chain job tests share: the proxy stand-in on a free port, an in-memory app database
 * holding one credential with [seed], the app's proxy Retrofit pointed at the stand-in by its
 * setting, and a selected fiat currency (US dollar at rate 1). [close] after each test.
 */
class ChainJobsEnv(seed: ByteArray) {
    val proxy: ProxyServer = ProxyServer.start(0)
    val db: AppDatabase_Impl
    val credentials: CredentialDaoImpl
    val retrofit: Retrofit
    val fiat = object : FiatCurrencyGateway {
        val usd = FiatCurrency("US Dollar", "USD", "$", BigDecimal.ONE, null, true)
        override fun getSelectedFiatCurrencyFlow() = flowOf(usd)
        override fun getSelectedFiatCurrency() = usd
        override fun setSelectedFiatCurrency(value: FiatCurrency) = Unit
        override suspend fun fetchFiatCurrencies() = listOf(usd)
        override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) = Unit
    }

    init {
        // The credentials table is encrypted by the Android keystore in the app; identity here.
        AppDatabase.keystoreGateway = object : CipherService {
            override fun encryptString(input: String) = input
            override fun decryptString(input: String) = input
            override fun encryptBytes(data: ByteArray) = data
            override fun decryptBytes(data: ByteArray) = data
        }
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build() as AppDatabase_Impl
        credentials = CredentialDaoImpl(db)
        credentials.insertCredential(UserProfile(seed = Seed(seed))).blockingAwait()
        System.setProperty("wallet.proxy.url", proxy.baseUrl())
        retrofit = NetworkModule().let { it.provideRetrofit(it.provideOkHttpClient()) }
    }

    fun close() {
        proxy.stop()
        db.close()
    }
}
