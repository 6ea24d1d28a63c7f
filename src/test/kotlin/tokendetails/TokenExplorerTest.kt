package tokendetails

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.testing.await
import app.testing.waitFor
import backend.ExplorerNode
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import state.ViewState
import testkit.StandInServers
import testkit.row
import testkit.shown
import java.util.concurrent.TimeUnit

/** A token's Details tab shows "Show in explorer": it opens the token's receive address in its network's explorer (the backend's link). */
@RunWith(RobolectricTestRunner::class)
class TokenExplorerTest {

    private val explorer = ExplorerNode()

    @get:Rule
    val servers = StandInServers("explorer" to explorer)

    @Test
    fun theExplorerRowOpensTheTokensAddressInTheExplorer() {
        explorer.putExplorer("usdt", "https://explorer.test/tron")
        val (activity, details, address) = openTokenDetails()
        val text = activity.getString(R.string.wallet_details_show_in_explorer)
        waitFor { details().contains(text) }
        // A tap while the link is still loading opens nothing (the screen asks for it once, at its start).
        await(30) { activity.shown<WalletScreen>()!!.requireViewModel().blockExplorerUrl.value as? ViewState.Data }
        waitFor { details().contains(text) }

        activity.shown<WalletScreen>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).row(text).performClick()

        waitFor(30) { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://explorer.test/tron/address/$address"), listOf(opened.action, opened.data.toString()))
    }

    /** No link yet (the backend knows no explorer for the asset): the tap opens nothing and asks again on the next tap. */
    @Test
    fun theExplorerRowAsksAgainWhenThereWasNoLink() {
        val (activity, details, address) = openTokenDetails()
        val text = activity.getString(R.string.wallet_details_show_in_explorer)
        waitFor { details().contains(text) }
        val row = { details(); activity.shown<WalletScreen>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).row(text) }
        // The screen's own lookup at its start has answered (no link) before the first tap.
        waitFor(30) { activity.shown<WalletScreen>()!!.requireViewModel().blockExplorerUrl.value == ViewState.Empty }
        row().performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        explorer.putExplorer("usdt", "https://explorer.test/tron")
        row().performClick()

        waitFor(30) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://explorer.test/tron/address/$address", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
