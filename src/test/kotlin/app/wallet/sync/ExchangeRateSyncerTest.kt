package app.wallet.sync

import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.gateway.PriceGateway
import app.mapper.RateMapper
import app.network.NetworkModule
import app.rates.remote.RatesApi
import backend.RatesNode
import io.noone.androidwallet.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import price.PriceData
import testkit.StandInServers
import java.math.BigDecimal

/** The rates part of a sync: the backend's coin prices land in the local table and show in the selected fiat. */
@RunWith(RobolectricTestRunner::class)
class ExchangeRateSyncerTest {
    private val rates = RatesNode()

    /**
     * The rule serves the RatesNode under the "rates" key for each test, so prices set on it are
     * what a sync fetches.
     */
    @get:Rule
    val servers = StandInServers("rates" to rates)
    private val db = App.appComponent.appDatabaseProvider.get()
    /**
     * The rate of 0.5 halves every USD price when it is shown, so 60000 becomes 30000 in the first
     * test.
     */
    private val euro = FiatCurrency("Euro", "EUR", "€", BigDecimal("0.5"), null, true)

    private fun gateway(): PriceGateway {
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(RatesApi::class.java)
        // A fixed selection: Euro is always selected, and the setter and the store are no-ops, so
        // a sync cannot change which fiat prices are shown in.
        val selectedFiat = object : FiatCurrencyGateway {
            override fun getSelectedFiatCurrencyFlow(): Flow<FiatCurrency> = flowOf(euro)
            override fun getSelectedFiatCurrency(): FiatCurrency = euro
            override fun setSelectedFiatCurrency(value: FiatCurrency) = Unit
            override suspend fun fetchFiatCurrencies(): List<FiatCurrency> = listOf(euro)
            override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) = Unit
        }
        return PriceGateway(api, db.coinUsdRateDao, RateMapper, db.assetDao, selectedFiat)
    }

    @Test
    fun syncStoresBackendRatesAndPricesThemInTheSelectedFiat() = runBlocking {
        rates.setPrice("bitcoin", "BTC", BigDecimal("60000"), BigDecimal("1.5"))
        val gateway = gateway()

        ExchangeRateSyncer(gateway).syncExchangeRates()

        val stored = db.coinUsdRateDao.loadCoinPrice("BTC").single()
        // compareTo ignores scale where equals does not, so a stored 60000.00 still matches 60000.
        assertEquals(0, BigDecimal("60000").compareTo(stored.price))
        @Suppress("UNCHECKED_CAST")
        val shown = gateway.observePrices().blockingFirst() as List<PriceData>
        assertEquals("bitcoin", shown.single().assetId)
        // 60000 USD times the Euro rate of 0.5 gives 30000.
        assertEquals(0, BigDecimal("30000").compareTo(shown.single().price))
    }

    @Test
    fun failedFetchKeepsTheStoredRates() = runBlocking {
        rates.setPrice("bitcoin", "BTC", BigDecimal("60000"), BigDecimal.ZERO)
        val gateway = gateway()
        ExchangeRateSyncer(gateway).syncExchangeRates()
        // With the backend stopped, the second sync's fetch fails, and the row written by the
        // first sync must still read 60000.
        servers.backend.stop()

        ExchangeRateSyncer(gateway).syncExchangeRates()

        assertEquals(0, BigDecimal("60000").compareTo(db.coinUsdRateDao.loadCoinPrice("BTC").single().price))
    }
}
