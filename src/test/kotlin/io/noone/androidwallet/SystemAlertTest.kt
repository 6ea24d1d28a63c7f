package io.noone.androidwallet

import android.os.Looper
import android.widget.TextView
import app.navigation.MainNavigationFragment
import app.ui.popup.PopupHelper
import io.noone.androidwallet.ui.mainscreen.MainActivity
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import proxy.ProxyServer
import systemalerts.SystemAlertsNode
import testkit.SignedInAccount

/** The main screen shows the backend's system alert for this app version as a popup (stand-in backend). */
@RunWith(RobolectricTestRunner::class)
class SystemAlertTest {
    private val backend = ProxyServer.start(0)
    private val alerts = SystemAlertsNode().also { backend.register("system-alerts", it) }
    private val socket = LiveEventsServer.start(0)

    @After
    fun stop() {
        backend.stop()
        socket.stop()
    }

    @Test
    fun theSystemAlertOfThisVersionShowsOnTheMainScreen() {
        System.setProperty("wallet.proxy.url", backend.baseUrl())
        System.setProperty("wallet.socket.url", socket.baseUrl())
        alerts.publish("1.22.7", "a-1", "Maintenance tonight", "Sends may be delayed", null)
        SignedInAccount.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(StartTest.waitForScreen(activity) is MainNavigationFragment)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (PopupHelper.currentPopup?.isShowing == true) return@repeat
            Thread.sleep(10)
        }
        val popup = PopupHelper.currentPopup!!
        assertTrue(popup.isShowing)
        assertEquals("Maintenance tonight", popup.contentView.findViewById<TextView>(R.id.main_text).text.toString())
    }
}
