package currency

import android.content.Context
import android.util.Base64
import api.FiatCurrencyApi
import app.network.NetworkModule
import app.wallet.state.WalletSyncState
import app.wallet.sync.FiatRatesStore
import app.wallet.sync.FiatRatesSyncer
import app.wallet.sync.SyncManager
import app.wallet3.CipherService
import backend.RatesNode
import com.google.gson.Gson
import db.Seed
import db.UserProfile
import io.noone.androidwallet.App
import io.noone.androidwallet.data.database.AppDatabase
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proxy.ProxyServer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** The fiat part of a sync: the backend's currencies are stored for the credential, and the chosen one is kept. */
@RunWith(RobolectricTestRunner::class)
class FiatCurrencySyncTest {
    private object PlainCipher : CipherService {
        override fun encryptString(input: String) = Base64.encodeToString(input.toByteArray(), Base64.NO_WRAP)
        override fun decryptString(input: String) = String(Base64.decode(input, Base64.NO_WRAP))
        override fun encryptBytes(data: ByteArray) = data
        override fun decryptBytes(data: ByteArray) = data
    }

    private val server = ProxyServer.start(0)
    private val rates = RatesNode().also { server.register("rates", it) }
    private val db = App.appComponent.appDatabaseProvider.get()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fiat-test", Context.MODE_PRIVATE)

    @After
    fun stop() = server.stop()

    private fun gateway(): FiatCurrencyGateway {
        System.setProperty("wallet.proxy.url", server.baseUrl())
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(FiatCurrencyApi::class.java)
        return FiatCurrencyGateway(db.credentialDao, api, db.fiatCurrencyDao, prefs, Gson())
    }

    @Test
    fun syncStoresTheBackendCurrenciesAndTheChoiceIsKept() {
        AppDatabase.keystoreGateway = PlainCipher
        db.credentialDao.insertCredential(
            UserProfile(
                profileEmail = "ann@example.org", seed = Seed(byteArrayOf(1)), mnemonic = "abandon", alias = "Main",
                userId = "u-1", pin = "1234", latestBalance = "0", balanceChangePercent = BigDecimal.ZERO,
            )
        ).subscribeOn(Schedulers.io()).blockingAwait()
        rates.setFiat("EUR", "Euro", "€", BigDecimal("0.9"))
        rates.setFiat("GBP", "Pound", "£", BigDecimal("0.8"))
        val gateway = gateway()

        val manager = SyncManager(listOf(FiatRatesSyncer(FiatRatesStore(gateway))))
        manager.sync()
        val end = manager.observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(20, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete
        assertNull(end.errorRequest)

        val stored = gateway.observeFiatCurrencies().blockingFirst()
        assertEquals(listOf("EUR", "GBP", "USD"), stored.map { it.code }.sorted())
        assertEquals("USD", stored.single { it.isSelected }.code)

        gateway.setSelectedFiatCurrency(stored.single { it.code == "EUR" })
        val reopened = gateway().getSelectedFiatCurrency()
        assertEquals("EUR", reopened.code)
        assertEquals(0, BigDecimal("0.9").compareTo(reopened.rate))
    }
}
