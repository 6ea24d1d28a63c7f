package wallettab

import android.view.View
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import app.ui2.QrScanFragment
import com.google.mlkit.common.sdkinternal.MlKitContext
import io.noone.androidwallet.R
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testkit.AlertsBackend
import testkit.openMainScreen
import testkit.shown

/**
 * The Wallet tab's wallet button: the first commit's OnWalletsClick posts DialogEvent.ShowRouterEvent with the router of
 * app.text.RepositoryFactory kind 0 (PreferencesProvider), whose BottomSheetConfigurer opens the QR scan for any wallet.
 */
@RunWith(RobolectricTestRunner::class)
class WalletButtonTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theWalletButtonOpensTheQrScan() {
        backend.signIn()
        // ML Kit's start, which its content provider runs on a device.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val activity = openMainScreen(R.id.token_tab)
        waitFor { activity.shown<MainFeedFragment>()?.view != null }
        activity.shown<MainFeedFragment>()!!.requireView().findViewById<View>(R.id.wallet_button).performClick()

        waitFor { activity.shown<QrScanFragment>() != null }
        assertNotNull(activity.shown<QrScanFragment>())
    }
}
