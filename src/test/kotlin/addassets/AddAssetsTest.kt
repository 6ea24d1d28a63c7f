/*
 * Drives the add-assets flow end to end on a signed-in account whose local asset table holds
 * Dogecoin (and Litecoin in the network-chip test). Each test opens the Wallet tab through
 * openAddAssets, works the add-assets list and then checks the result. The first test checks the
 * main feed and the wallets repository after saving. The second checks that toggling a coin on and
 * back off adds no wallet. The third checks the network chips filtering the list. Views are always
 * looked up again through lambdas, because screens are replaced and rows rebound while the flow
 * runs.
 */
package addassets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.assets.rx.RecyclerFragment
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import backend.AssetsNode
import backend.RatesNode
import com.google.android.material.switchmaterial.SwitchMaterial
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts

/** The Wallet tab's add card opens the add-assets screen; a coin switched on and saved becomes a wallet on the tab. */
@RunWith(RobolectricTestRunner::class)
class AddAssetsTest {
    @get:Rule
    val servers = StandInServers("rates" to RatesNode(),
        "assets" to AssetsNode().apply { putAsset("doge", "Dogecoin", "DOGE", 8, "", "doge", "coin") })

    @Test
    fun aCoinSwitchedOnAndSavedBecomesAWalletOnTheWalletTab() {
        // Signing in gives the account's database, which the test fills directly before any screen
        // opens.
        val db = SignedInAccount.signIn()
        // runBlocking waits until the insert on the IO dispatcher is done, so the add-assets list
        // finds the Dogecoin row when it first loads.
        runBlocking(Dispatchers.IO) { db.assetDao.insertAll(arrayListOf(coinRow("doge", "Dogecoin", "DOGE", 8, "doge"))) }
        val activity = openAddAssets()
        // The feed is looked up again on every call, since the main feed fragment's view is only
        // there once that fragment is shown again after add-assets closes.
        val feed = { activity.shown<MainFeedFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_main_feed) }

        val list = { activity.shown<RecyclerFragment>()?.view?.findViewById<RecyclerView>(R.id.rvWallets) }
        // The list loads off the main thread, so the test waits until a row with the text Dogecoin
        // is shown before touching it.
        waitFor { list()?.shownTexts().orEmpty().contains("Dogecoin") }
        val switch = list()!!.row("Dogecoin").findViewById<SwitchMaterial>(R.id.switch_enabled)
        // A coin that is not yet a wallet starts switched off; without this check, the click below
        // could turn it off instead of on.
        assertTrue(!switch.isChecked)
        switch.performClick()
        // The click on btnRemoveSelected is what this flow expects to save the switched-on coins
        // and close the screen.
        activity.shown<RecyclerFragment>()!!.requireView().findViewById<View>(R.id.btnRemoveSelected).performClick()

        // The longer 30-unit wait covers both steps: the add-assets screen leaving and the feed
        // rebinding with the new wallet.
        waitFor(30) { activity.shown<RecyclerFragment>() == null && feed()?.shownTexts().orEmpty().contains("Dogecoin") }
        assertTrue(feed()!!.shownTexts().contains("Dogecoin"))
        // blockingFirst takes the repository's first emission, so the assertion reads the wallets
        // as stored right now.
        val wallets = App.appComponent.walletsRepositoryProvider.get().observeAllWallets().blockingFirst()
        // Exactly one wallet, with asset id doge, is expected: a duplicate or an extra wallet
        // would fail the list comparison.
        assertEquals(listOf("doge"), wallets.map { it.assetId })
    }

    @Test
    fun aCoinSwitchedOnAndOffAgainIsNotAdded() {
        val db = SignedInAccount.signIn()
        runBlocking(Dispatchers.IO) { db.assetDao.insertAll(arrayListOf(coinRow("doge", "Dogecoin", "DOGE", 8, "doge"))) }
        val activity = openAddAssets()

        val list = { activity.shown<RecyclerFragment>()?.view?.findViewById<RecyclerView>(R.id.rvWallets) }
        waitFor { list()?.shownTexts().orEmpty().contains("Dogecoin") }
        // The switch is found again on each call because toggling can rebind the row, leaving an
        // earlier reference stale.
        val switch = { list()!!.row("Dogecoin").findViewById<SwitchMaterial>(R.id.switch_enabled) }
        switch().performClick()
        // Each click is waited on until the switch shows its new state, so the second click acts
        // on a settled on state and really turns it off.
        waitFor { switch().isChecked }
        switch().performClick()
        waitFor { !switch().isChecked }
        activity.shown<RecyclerFragment>()!!.requireView().findViewById<View>(R.id.btnRemoveSelected).performClick()

        // Only the screen closing is awaited here; with no coin selected there is no feed change
        // to wait for.
        waitFor(30) { activity.shown<RecyclerFragment>() == null }
        val wallets = App.appComponent.walletsRepositoryProvider.get().observeAllWallets().blockingFirst()
        // Both toggles cancel out, so saving must leave the repository with no wallet at all.
        assertTrue(wallets.isEmpty())
    }

    @Test
    fun aNetworkChipNarrowsTheListToThatNetworksAssets() {
        val db = SignedInAccount.signIn()
        runBlocking(Dispatchers.IO) {
            // The two coins get different chain values, and those chain strings are the chip
            // labels awaited below.
            db.assetDao.insertAll(arrayListOf(coinRow("doge", "Dogecoin", "DOGE", 8, "doge", chain = "Dogecoin network"),
                coinRow("ltc", "Litecoin", "LTC", 8, "ltc", chain = "Litecoin network")))
        }
        val activity = openAddAssets()

        val screen = { activity.shown<RecyclerFragment>()?.view }
        val list = { screen()?.findViewById<RecyclerView>(R.id.rvWallets)?.shownTexts().orEmpty() }
        val chips = { screen()?.findViewById<RecyclerView>(R.id.rvWalletFilter) }
        // Chips and rows load separately, so the wait covers the All chip, both network chips and
        // both coins together.
        waitFor { chips()?.shownTexts().orEmpty().containsAll(listOf("All", "Dogecoin network", "Litecoin network")) && list().containsAll(listOf("Dogecoin", "Litecoin")) }
        assertTrue(list().containsAll(listOf("Dogecoin", "Litecoin")))

        // Tapping the Litecoin network chip should filter out Dogecoin and mark that chip
        // selected; the wait checks all three.
        chips()!!.row("Litecoin network").performClick()
        waitFor { !list().contains("Dogecoin") && list().contains("Litecoin") && chips()!!.row("Litecoin network").isSelected }
        assertTrue(list().contains("Litecoin"))
        assertTrue(chips()!!.row("Litecoin network").isSelected)

        // Tapping All lifts the filter, which the reappearing Dogecoin row shows.
        chips()!!.row("All").performClick()
        waitFor { list().contains("Dogecoin") }
    }

    /** Opens the Wallet tab and taps its add card, which opens the add-assets screen. */
    private fun openAddAssets(): MainActivity {
        // The main screen opens on the token tab, where the feed holds the add-assets card.
        val activity = openMainScreen(R.id.token_tab)
        val feed = { activity.shown<MainFeedFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_main_feed) }
        // The card is matched by its string resource, so the wait lasts until the feed has bound
        // that row.
        waitFor { feed()?.shownTexts().orEmpty().contains(activity.getString(R.string.main_feed_add_assets)) }
        feed()!!.row(activity.getString(R.string.main_feed_add_assets)).performClick()
        return activity
    }
}
