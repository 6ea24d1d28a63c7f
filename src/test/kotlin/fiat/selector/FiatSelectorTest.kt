package fiat.selector

import androidx.recyclerview.widget.RecyclerView
import app.testing.showScreen
import app.testing.texts
import app.testing.waitFor
import backend.RatesNode
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.StandInServers
import java.math.BigDecimal

/** The fiat selector lists the backend's currencies, the one in use marked; a tap on another makes it the app's currency. */
@RunWith(RobolectricTestRunner::class)
class FiatSelectorTest {
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates)

    @Test
    fun tappingACurrencyMakesItTheAppsCurrency() {
        AndroidKeyStoreStandIn.install()
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        rates.setFiat("EUR", "Euro", "€", BigDecimal("0.9"))
        val list = showScreen(FiatSelectorFragment()).findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter fills once the rates arrive, so the test waits for at least the two seeded
        // currencies.
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // RecyclerView creates its child rows only during layout, so the list is measured and laid
        // out on a 1080 by 1920 frame before its children are read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Each row's first text that equals a currency code gives the listed order, USD before
        // EUR.
        assertEquals(listOf("USD", "EUR"), rows.map { row -> row.texts().first { it == "USD" || it == "EUR" } })

        rows.single { "EUR" in it.texts() }.performClick()
        val gateway = App.appComponent.fiatCurrencyGatewayProvider.get()
        // The new selection need not be stored by the time the click returns, so the gateway is
        // polled until it reports EUR.
        waitFor { gateway.getSelectedFiatCurrency().code == "EUR" }
        assertEquals("EUR", gateway.getSelectedFiatCurrency().code)
    }
}
