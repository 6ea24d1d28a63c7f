/*
 * Adds two markets to a RatesNode, selects euro at a rate of 0.5, loads the markets through the
 * root's market gateway and reads the first emission of observeMarkets. Order, asset ids, the
 * converted price and the fiat symbol are all checked on that one list.
 */
package app.gateway

import app.fiat.FiatCurrency
import backend.RatesNode
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import java.math.BigDecimal

/**
 * The markets through the root's market gateway (MarketDataGateway): loading them stores the backend's listing in the
 * market table, and they are observed by rank, priced in the selected fiat.
 */
@RunWith(RobolectricTestRunner::class)
class MarketsGatewayTest {
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates)

    @Test
    fun loadedMarketsAreListedByRankInTheSelectedFiat() = runBlocking {
        // Ethereum is added first with rank 2, so a list kept in insertion order would fail the
        // BTC-before-ETH check.
        rates.setMarket("ethereum", 1027, "Ethereum", "ETH", BigDecimal("3000"), 2, BigDecimal("360000000000"), BigDecimal("9000000"))
        rates.setMarket("bitcoin", 1, "Bitcoin", "BTC", BigDecimal("60000"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        AndroidKeyStoreStandIn.install()
        val root = App.appComponent
        val markets = root.marketGatewayProvider.get()
        SignedInAccount.signIn()
        // The euro is selected before loadMarkets, and its 0.5 is the rate the price check relies
        // on.
        root.fiatCurrencyGatewayProvider.get().setSelectedFiatCurrency(FiatCurrency("Euro", "EUR", "€", BigDecimal("0.5"), null, true))

        markets.loadMarkets()

        val listed = markets.observeMarkets().first()
        assertEquals(listOf("BTC", "ETH"), listed.map { it.shortName })
        assertEquals(listOf(listOf("bitcoin"), listOf("ethereum")), listed.map { it.assetIds })
        // Bitcoin's 60000 at the euro rate of 0.5 gives 30000; compareTo ignores scale, so 30000.0
        // also passes.
        assertEquals(0, BigDecimal("30000").compareTo(listed.first().price))
        assertEquals("€", listed.first().fiatSymbol)
    }
}
