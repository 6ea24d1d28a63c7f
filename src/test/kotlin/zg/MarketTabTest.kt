package zg

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.testing.texts
import app.testing.waitFor
import backend.RatesNode
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openMainScreen
import testkit.shown
import java.math.BigDecimal

/**
 * The Market tab of the main screen: the backend's market listing, by rank, priced in the app's fiat; the search narrows it.
 * The markets come with the root's full sync, which fails elsewhere here (no assets node) while the tab opens.
 */
@RunWith(RobolectricTestRunner::class)
class MarketTabTest {
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates)

    private fun MarketFragment.rows() = requireView().findViewById<RecyclerView>(R.id.rv_content).texts().filter { it.isNotEmpty() }

    @Test
    fun theMarketTabListsTheMarketsAndTheSearchNarrowsThem() {
        rates.setMarket("ethereum", 1027, "Ethereum", "ETH", BigDecimal("3000"), 2, BigDecimal("360000000000"), BigDecimal("9000000"))
        rates.setMarket("bitcoin", 1, "Bitcoin", "BTC", BigDecimal("60000"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        SignedInAccount.signIn()
        App.appComponent.walletsRepositoryProvider.get().syncWallets(emptyList(), null)
        val activity = openMainScreen(R.id.market_tab)
        for (i in 0 until 4) waitFor { activity.shown<MarketFragment>()?.rows()?.contains("Bitcoin") == true }
        val market = activity.shown<MarketFragment>()!!
        assertEquals(listOf("Bitcoin", "BTC", "$60000.00", "0.00%", "0.00%", "Ethereum", "ETH", "$3000.00", "0.00%", "0.00%"), market.rows())

        market.requireView().findViewById<View>(R.id.iv_search).performClick()
        market.pm.searchText.textChanges.accept("eth")
        waitFor { !market.rows().contains("Bitcoin") && market.rows().contains("Ethereum") }
        assertEquals(listOf("Ethereum", "ETH", "$3000.00", "0.00%", "0.00%"), market.rows())
    }
}
