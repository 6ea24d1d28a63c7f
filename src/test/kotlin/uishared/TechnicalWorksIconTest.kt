package uishared

import android.os.Looper
import android.view.View
import app.popup.AlertMessage
import app.ui.popup.PopupHelper
import app.ui.popup2.AlertPriority
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The technical-works notice's icon (app.ui.popup.TypeClickListener kind 0): only a dismissable popup closes on it,
 * so a notice stays and opens nothing; its link is the body's (MainActivityPopupTest). */
@RunWith(RobolectricTestRunner::class)
class TechnicalWorksIconTest {
    @Test
    fun aTapOnTheNoticesIconKeepsItAndOpensNothing() {
        PopupHelper.setPriority(AlertPriority.LOW)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartTest.waitForScreen(activity)
        App.appComponent.systemMessageNotifier.toastEvents.accept(AlertMessage.TechnicalWorksAlert(
            "Maintenance", "Sending is paused", "https://status.example.org"))
        shadowOf(Looper.getMainLooper()).idle()
        val popup = PopupHelper.currentPopup!!

        popup.contentView.findViewById<View>(R.id.popup_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
        App.appComponent.systemMessageNotifier.toastEvents.accept(AlertMessage.ActionPreset.PRESET)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
