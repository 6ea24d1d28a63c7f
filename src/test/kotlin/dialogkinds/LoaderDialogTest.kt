package dialogkinds

import app.actions.SimpleDialogScreen
import app.testing.waitFor
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testkit.shown
import tokendetails.openTokenDetails

/**
 * The wallet details' full-screen loader (shown while "Show in explorer" fetches the link) gets its kind's model through the
 * first commit's app.device.factory.GatewayProvider: a tap on it closes it.
 */
@RunWith(RobolectricTestRunner::class)
class LoaderDialogTest {

    @Test
    fun aTapOnTheLoaderClosesIt() {
        val (activity, details) = openTokenDetails()
        waitFor { details().isNotEmpty() }
        val screen = activity.shown<WalletScreen>()!!
        // The screen's own link lookup at its start (which shows and hides the loader) has ended.
        waitFor(30) { screen.requireViewModel().blockExplorerUrl.value != null }
        val loader = { screen.childFragmentManager.fragments.filterIsInstance<SimpleDialogScreen>().firstOrNull { it.isAdded } }
        waitFor { loader() == null }
        screen.requireViewModel().dialogVisible.value = true
        waitFor { loader()?.view != null }

        loader()!!.requireView().performClick()
        ShadowLooper.idleMainLooper()

        assertNull(loader())
    }
}
