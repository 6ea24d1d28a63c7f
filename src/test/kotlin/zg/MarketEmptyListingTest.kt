package zg

import androidx.recyclerview.widget.RecyclerView
import app.list.EmptyRow
import app.testing.waitFor
import backend.AssetsNode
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

/**
 * The Market tab when the backend lists no markets: once the sync is complete and the list is still empty, the tab shows
 * its empty row, not its loading rows (MarketSyncCombiner: a completed sync counts as an error while there are no markets).
 */
@RunWith(RobolectricTestRunner::class)
class MarketEmptyListingTest {
    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode())

    @Test
    fun aCompletedSyncWithNoMarketsShowsTheEmptyRow() {
        SignedInAccount.signIn()
        App.appComponent.walletsRepositoryProvider.get().syncWallets(emptyList(), null)
        val activity = openMainScreen(R.id.market_tab)
        waitFor { activity.shown<MarketFragment>() != null }
        val market = activity.shown<MarketFragment>()!!
        val rows = market.requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitFor(20) { market.pm.itemsRelay.value == listOf(EmptyRow) && rows.childCount == 1 }
        assertEquals(listOf(EmptyRow), market.pm.itemsRelay.value)
        assertEquals(1, rows.childCount)
    }
}
