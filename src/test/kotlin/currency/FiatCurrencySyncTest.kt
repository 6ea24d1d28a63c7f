package currency

import android.content.Context
import api.FiatCurrencyApi
import app.network.NetworkModule
import app.wallet.state.WalletSyncState
import app.wallet.sync.FiatRatesStore
import app.wallet.sync.FiatRatesSyncer
import app.wallet.sync.SyncManager
import backend.RatesNode
import com.google.gson.Gson
import io.noone.androidwallet.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testkit.SignedInAccount
import testkit.SyncReports
import testkit.StandInServers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** The fiat part of a sync: the backend's currencies are stored for the credential, and the chosen one is kept. */
@RunWith(RobolectricTestRunner::class)
class FiatCurrencySyncTest {
    /**
     * EUR and GBP are added here; USD is expected in the result as well.
     */
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates)
    private val db = App.appComponent.appDatabaseProvider.get()
    /**
     * Both gateway() calls share this database and preferences file, which is what lets the second
     * gateway see the first one's choice.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fiat-test", Context.MODE_PRIVATE)

    /**
     * Each call builds a fresh OkHttp client, Retrofit API and gateway.
     */
    private fun gateway(): FiatCurrencyGateway {
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(FiatCurrencyApi::class.java)
        return FiatCurrencyGateway(db.credentialDao, api, db.fiatCurrencyDao, prefs, Gson())
    }

    @Test
    fun syncStoresTheBackendCurrenciesAndTheChoiceIsKept() {
        SignedInAccount.signIn()
        rates.setFiat("EUR", "Euro", "€", BigDecimal("0.9"))
        rates.setFiat("GBP", "Pound", "£", BigDecimal("0.8"))
        val gateway = gateway()

        val manager = SyncManager(listOf(FiatRatesSyncer(FiatRatesStore(gateway))), SyncReports().dependencies)
        manager.sync()
        // Waits at most 20 s for the Complete state; a timeout fails the test.
        val end = manager.observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(20, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete
        // A null errorRequest means no request of the sync failed.
        assertNull(end.errorRequest)

        val stored = gateway.observeFiatCurrencies().blockingFirst()
        assertEquals(listOf("EUR", "GBP", "USD"), stored.map { it.code }.sorted())
        assertEquals("USD", stored.single { it.isSelected }.code)

        gateway.setSelectedFiatCurrency(stored.single { it.code == "EUR" })
        val reopened = gateway().getSelectedFiatCurrency()
        assertEquals("EUR", reopened.code)
        // compareTo ignores scale, unlike BigDecimal.equals, so 0.9 matches however the rate was
        // stored.
        assertEquals(0, BigDecimal("0.9").compareTo(reopened.rate))
    }
}
