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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import price.PriceData
import proxy.ProxyServer
import java.math.BigDecimal

/** The rates part of a sync: the backend's coin prices land in the local table and show in the selected fiat. */
@RunWith(RobolectricTestRunner::class)
class ExchangeRateSyncerTest {
    private val server = ProxyServer.start(0)
    private val rates = RatesNode().also { server.register("rates", it) }
    private val db = App.appComponent.appDatabaseProvider.get()
    private val euro = FiatCurrency("Euro", "EUR", "€", BigDecimal("0.5"), null, true)

    private fun gateway(): PriceGateway {
        System.setProperty("wallet.proxy.url", server.baseUrl())
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(RatesApi::class.java)
        val selectedFiat = object : FiatCurrencyGateway {
            override fun getSelectedFiatCurrencyFlow(): Flow<FiatCurrency> = flowOf(euro)
            override fun getSelectedFiatCurrency(): FiatCurrency = euro
            override fun setSelectedFiatCurrency(value: FiatCurrency) = Unit
            override suspend fun fetchFiatCurrencies(): List<FiatCurrency> = listOf(euro)
            override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) = Unit
        }
        return PriceGateway(api, db.coinUsdRateDao, RateMapper, db.assetDao, selectedFiat)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun syncStoresBackendRatesAndPricesThemInTheSelectedFiat() = runBlocking {
        rates.setPrice("bitcoin", "BTC", BigDecimal("60000"), BigDecimal("1.5"))
        val gateway = gateway()

        ExchangeRateSyncer(gateway).syncExchangeRates()

        val stored = db.coinUsdRateDao.loadCoinPrice("BTC").single()
        assertEquals(0, BigDecimal("60000").compareTo(stored.price))
        @Suppress("UNCHECKED_CAST")
        val shown = gateway.observePrices().blockingFirst() as List<PriceData>
        assertEquals("bitcoin", shown.single().assetId)
        assertEquals(0, BigDecimal("30000").compareTo(shown.single().price))
    }

    @Test
    fun failedFetchKeepsTheStoredRates() = runBlocking {
        rates.setPrice("bitcoin", "BTC", BigDecimal("60000"), BigDecimal.ZERO)
        val gateway = gateway()
        ExchangeRateSyncer(gateway).syncExchangeRates()
        server.stop()

        ExchangeRateSyncer(gateway).syncExchangeRates()

        assertEquals(0, BigDecimal("60000").compareTo(db.coinUsdRateDao.loadCoinPrice("BTC").single().price))
    }
}
