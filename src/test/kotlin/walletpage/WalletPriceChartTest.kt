/*
 * Sets two trx prices on the rates node, signs in with a tron wallet and opens its details from
 * the token tab, then reads the LineChart and the subtitle text. The first test expects points 0.2
 * and 0.25 with +25.00%. The second expects +33.33% for the prices 3 and 4.
 */
package walletpage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import backend.RatesNode
import com.github.mikephil.charting.charts.LineChart
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.StandInServers
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet
import java.math.BigDecimal

/** A wallet's details from the Wallet tab: the price chart draws the rates service's price history of the wallet's coin, and its
 *  change since the first price. */
@RunWith(RobolectricTestRunner::class)
class WalletPriceChartTest {
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates)

    @Test
    fun theDetailsChartDrawsTheCoinsPriceHistory() {
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        rates.setPrice("trx", "TRX", BigDecimal("0.2"), BigDecimal.ZERO)
        rates.setPrice("trx", "TRX", BigDecimal("0.25"), BigDecimal.ZERO)
        signInWithTronWallet()
        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
        waitFor { activity.shown<MainFeedFragment>() != null && rows().shownTexts().contains("Tron") }
        rows().row("Tron").performClick()

        val list = { activity.shown<WalletScreen>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { it.shownTexts() } }
        // The chart counts only when it is visible and holds data; before loading it can exist
        // with null data.
        val chart = { list()?.findViewById<LineChart>(R.id.chart)?.takeIf { it.visibility == View.VISIBLE && it.data != null } }
        waitFor(30) { chart() != null }
        // single requires exactly one data set; its y values are the prices as floats.
        val points = chart()!!.data!!.dataSets.single().entries.map { it.y }
        // The change runs from the first price to the last: (0.25 − 0.2) / 0.2 = 0.25, shown as
        // +25.00%.
        assertEquals(listOf(listOf(0.2f, 0.25f), "+25.00%"), listOf(points, list()!!.findViewById<TextView>(R.id.subtitle_text).text.toString()))
    }

    @Test
    fun aRiseBetweenWholePricesShowsItsFractionOfAPercent() {
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        rates.setPrice("trx", "TRX", BigDecimal("3"), BigDecimal.ZERO)
        rates.setPrice("trx", "TRX", BigDecimal("4"), BigDecimal.ZERO)
        signInWithTronWallet()
        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
        waitFor { activity.shown<MainFeedFragment>() != null && rows().shownTexts().contains("Tron") }
        rows().row("Tron").performClick()

        val list = { activity.shown<WalletScreen>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { it.shownTexts() } }
        waitFor(30) { list()?.findViewById<LineChart>(R.id.chart)?.data != null }
        // (4 − 3) / 3 = 0.3333…, shown to two decimals as +33.33%, so the fraction must survive
        // even though both prices are whole numbers.
        assertEquals("+33.33%", list()!!.findViewById<TextView>(R.id.subtitle_text).text.toString())
    }
}
