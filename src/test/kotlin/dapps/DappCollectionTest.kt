package dapps

import androidx.recyclerview.widget.RecyclerView
import app.list.EmptyRow
import app.testing.waitFor
import backend.DappsNode
import brinovan.DappBrowserFragment
import dapp.collection.ui.DappCollectionFragment
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proxy.ProxyServer
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts

/** The Dapps tab lists the backend's dapps (the first commit's DappGetaway and DappMapper); a tapped dapp opens in the dapp browser. */
@RunWith(RobolectricTestRunner::class)
class DappCollectionTest {
    /**
     * Two dapps, each with a name, URL, description and a fourth value. The first test reads back
     * only AAVE's name, description and URL, and Curve's name.
     */
    private val dapps = DappsNode()
        .listDapp("AAVE", "https://app.aave.test/", "Lending and borrowing", "dapp")
        .listDapp("Curve", "https://curve.test/", "Stablecoin swaps", "website")

    /**
     * JUnit runs this rule around each test. The dapps field must be declared above it, because
     * property initializers run in declaration order and the rule takes the node when it is built.
     */
    @get:Rule
    val servers = StandInServers("dapps" to dapps)

    @Test
    fun theDappsTabListsTheDappsAndATapOpensTheBrowser() {
        SignedInAccount.signIn()
        val activity = openMainScreen(R.id.dapps_tab)
        waitFor { activity.shown<DappCollectionFragment>() != null }
        // A lambda, not a value: each call looks up the shown fragment and its list again, so a
        // rebuilt view is still found.
        val rows = { activity.shown<DappCollectionFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_content) }
        // Waits for all three texts, not just the first, so both dapps' rows have been bound
        // before the tap.
        waitFor(20) { rows().shownTexts().containsAll(listOf("AAVE", "Lending and borrowing", "Curve")) }

        // row finds the row showing "AAVE"; clicking it is what opens the dapp browser.
        rows().row("AAVE").performClick()

        waitFor { activity.shown<DappBrowserFragment>() != null }
        val browser = activity.shown<DappBrowserFragment>()!!.requireViewModel()
        // Both values go into one list, so a failure shows name and URL together. A null uiMapper
        // gives a null name and fails the check.
        assertEquals(listOf("AAVE", "https://app.aave.test/"), listOf(browser.uiMapper?.name, browser.currentUrl.value))
    }

    /** The list cannot be read (the backend refuses it): the loading rows give way to the empty row. */
    @Test
    fun anUnreadableListShowsTheEmptyRow() {
        // Registered before sign-in, so the first list request already gets a 500. The handler
        // replaces the dapps node's answer for the whole test.
        servers.backend.register("dapps") { _, _, _, _ -> throw ProxyServer.HttpError(500, ProxyServer.error("down")) }
        SignedInAccount.signIn()
        val activity = openMainScreen(R.id.dapps_tab)
        waitFor { activity.shown<DappCollectionFragment>() != null }
        val model = activity.shown<DappCollectionFragment>()!!.requireViewModel()
        // Waits until the list equals exactly one EmptyRow, which shows that the loading rows are
        // gone and not just joined by it.
        waitFor(20) { model.dappsState.value?.dappList == listOf(EmptyRow) }
        assertEquals(listOf(EmptyRow), model.dappsState.value?.dappList)
    }
}
