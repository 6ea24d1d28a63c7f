package app.popup

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.event.UiEvent
import app.pin.PinScreen
import app.ui.popup.PopupHelper
import app.ui.popup.ToastNotifier
import app.ui.popup2.AlertPriority
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * MainActivity's popups: an alert posted on the app's notifier shows at the top of the screen; a toast goes away by itself; priorities.
 * Each test waits for the start screen: its profile check runs off the main thread and would otherwise open it in a later test.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityPopupTest {
    /** PopupHelper is one per process: start each test with no popup priority left by another. */
    @Before
    fun lowerThePriority() = PopupHelper.setPriority(AlertPriority.LOW)

    @Test
    fun aToastPostedOnTheNotifierShowsAndHidesItself() {
        AndroidKeyStoreStandIn.install()
        StartTest.waitForScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        ToastNotifier.showToast(App.appComponent.systemMessageNotifier, "Address copied")
        shadowOf(Looper.getMainLooper()).idle()

        val popup = PopupHelper.currentPopup!!
        assertTrue(popup.isShowing)
        assertEquals("Address copied", popup.contentView.findViewById<TextView>(R.id.main_text).text.toString())
        assertEquals(AlertPriority.HIGH, PopupHelper.priority)

        // A toast lasts 1.5 s, then the popup closes and the priority drops.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertFalse(popup.isShowing)
        assertEquals(AlertPriority.LOW, PopupHelper.priority)
    }

    @Test
    fun aLowerAlertIsDroppedWhileAHigherOneShowsAndThePresetClosesIt() {
        AndroidKeyStoreStandIn.install()
        StartTest.waitForScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val alerts = App.appComponent.systemMessageNotifier.toastEvents
        alerts.accept(AlertMessage.DefaultAlert(AlertPriority.HIGH, AlertBehavior.DISMISS, "Node unreachable"))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = PopupHelper.currentPopup!!
        assertEquals("Node unreachable", shown.contentView.findViewById<TextView>(R.id.errorText).text.toString())

        // A MIDDLE alert is dropped while a HIGH one is on screen; the action preset (what a tap sends) closes it.
        alerts.accept(AlertMessage.DismissAlert(AlertPriority.MIDDLE, AlertBehavior.DISMISS, "Copied"))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(shown, PopupHelper.currentPopup)
        assertTrue(shown.isShowing)
        alerts.accept(AlertMessage.ActionPreset.PRESET)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown.isShowing)
        assertEquals(AlertPriority.LOW, PopupHelper.priority)
    }

    @Test
    fun aTapOnAnActionPopupClosesItAndHandsItsMessageToTheActivity() {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartTest.waitForScreen(activity)
        App.appComponent.systemMessageNotifier.toastEvents.accept(AlertMessage.ActionAlert(
            "Back up your wallet", "", null, null, UiEvent.BackupAction.CreateWallet, null, false))
        shadowOf(Looper.getMainLooper()).idle()
        val popup = PopupHelper.currentPopup!!

        popup.contentView.findViewById<View>(R.id.main_view_root).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.primary_content) is PinScreen)
    }

    @Test
    fun aTechnicalWorksNoticeShowsItsTextAndATapOpensItsLink() {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartTest.waitForScreen(activity)
        App.appComponent.systemMessageNotifier.toastEvents.accept(AlertMessage.TechnicalWorksAlert(
            "Maintenance", "Sending is paused", "https://status.example.org"))
        shadowOf(Looper.getMainLooper()).idle()
        val notice = PopupHelper.currentPopup!!.contentView
        assertEquals("Maintenance", notice.findViewById<TextView>(R.id.popup_title).text.toString())
        assertEquals("Sending is paused", notice.findViewById<TextView>(R.id.popup_message).text.toString())

        notice.findViewById<View>(R.id.popup_root).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://status.example.org", opened.dataString)
        // Technical works stay until an action preset replaces them.
        App.appComponent.systemMessageNotifier.toastEvents.accept(AlertMessage.ActionPreset.PRESET)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlertPriority.LOW, PopupHelper.priority)
    }
}
