/*
 * Checks the market list's adapter on its own. Two coin items are submitted to a RecyclerView
 * built by showInList, then the test reads each card's price and 24h change texts. Clicking a card
 * must hand that item to the adapter's first callback. The Config uses a plain Application, so the
 * app's own application class is not started.
 */
package dialogs

import android.view.View
import android.widget.TextView
import app.pricechange.PriceChangeLabels
import app.pricechange.PriceChangePercentsModel
import app.testing.row
import app.testing.showInList
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The market list: a coin card shows its name, price and 24h change; a tap picks that coin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketAdapterTest {

    @Test
    fun cardsShowTheCoinAndReportTheTappedOne() {
        // Collects every item the adapter reports as picked.
        val picked = ArrayList<MarketListItem>()
        // The second callback is not exercised and does nothing.
        val adapter = MarketAdapter({ picked.add(it) }, {})
        val labels = PriceChangeLabels()
        // A 2.5 percent change, turned into a model with PriceChangeFactory.fromChange and default
        // labels.
        val btc = MarketListItem(listOf("btc"), 1, "Bitcoin", "BTC", "$97,000.00",
            PriceChangePercentsModel.PriceChangeFactory.fromChange(2.5f, labels), null, "", "", null)
        val eth = MarketListItem(listOf("eth"), 1027, "Ethereum", "ETH", "$3,400.00",
            PriceChangePercentsModel.PriceChangeFactory.fromChange(-1.25f, labels), null, "", "", null)

        val list = showInList(adapter) { adapter.submitList(listOf(btc, eth)) }

        val first = list.row(0)
        val second = list.row(1)
        assertEquals("$97,000.00", first.findViewById<TextView>(R.id.price).text.toString())
        // 2.5f is shown with two decimals as "2.50%".
        assertEquals("2.50%", first.findViewById<TextView>(R.id.growth24h).text.toString())
        // -1.25f is shown as "1.25%" with no minus sign, so this text carries only the size of the
        // change.
        assertEquals("1.25%", second.findViewById<TextView>(R.id.growth24h).text.toString())

        second.performClick()
        // Only the tapped second card, eth, was reported, once.
        assertEquals(listOf(eth), picked)
    }
}
