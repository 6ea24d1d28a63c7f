package app.mainscreen

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import app.bundle.sha512Hex
import app.pin.PinScreen
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import backend.AssetsNode
import backend.RatesNode
import com.google.firebase.messaging.FirebaseMessaging
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.ui.mainscreen.MainActivity
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import proxy.ProxyServer
import testkit.SignedInAccount
import trackingserver.TrackingServer

/**
 * The main screen's model as MainActivity starts it for a returning user: the device is registered with the user's
 * profile at the tracking server, a deep link of the launch intent opens its screen, and after the background the app is
 * locked until the PIN is typed.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenPresenterTest {
    private val backend = ProxyServer.start(0).also {
        it.register("rates", RatesNode())
        it.register("assets", AssetsNode())
    }
    private val socket = LiveEventsServer.start(0)
    private val tracking = TrackingServer.start(0)

    @Before
    fun settings() {
        System.setProperty("wallet.proxy.url", backend.baseUrl())
        System.setProperty("wallet.socket.url", socket.baseUrl())
        System.setProperty("customerio.track.url", tracking.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty("customerio.track.url")
        backend.stop()
        socket.stop()
        tracking.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theDeviceIsRegisteredWithTheUsersProfile() {
        SignedInAccount.signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { tracking.customer("u-1")?.devices?.isNotEmpty() == true }

        val customer = tracking.customer("u-1")
        assertEquals(setOf(FirebaseMessaging.getInstance().token.result), customer.devices.keys)
        assertEquals(true, customer.attributes["authorised"])
    }

    @Test
    fun aLinkDeepLinkOpensInTheBrowser() {
        SignedInAccount.signIn()
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setData(Uri.parse("wallet://link?url=https://example.org/news"))
            .putExtra("deeplink_with_scheme", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        StartTest.waitForScreen(activity)
        var opened: Intent? = null
        idleUntil { opened = shadowOf(activity).nextStartedActivity; opened != null }

        assertNotNull(opened)
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://example.org/news", opened!!.dataString)
    }

    @Test
    fun afterTheBackgroundTheLockScreenAsksForThePin() {
        SignedInAccount.signIn()
        // The stored PIN is the SHA-512 of the one typed.
        App.appComponent.credentialGatewayProvider.get().changePin(sha512Hex("2580")).blockingAwait()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        StartTest.waitForScreen(activity)

        controller.pause().stop()
        assertTrue(App.appComponent.appLockingManager.isLocked)
        controller.start().resume()
        val top = { activity.supportFragmentManager.findFragmentById(R.id.primary_content) }
        idleUntil { (top() as? PinScreen)?.view != null }
        val lockScreen = top() as PinScreen
        lockScreen.requireView().findViewById<EditText>(R.id.pin_edit_text).setText("1111")
        idleUntil { top() !== lockScreen && (top() as? PinScreen)?.view != null }
        assertTrue("a wrong PIN keeps the app locked", App.appComponent.appLockingManager.isLocked)

        (top() as PinScreen).requireView().findViewById<EditText>(R.id.pin_edit_text).setText("2580")
        idleUntil { !App.appComponent.appLockingManager.isLocked }

        assertFalse(App.appComponent.appLockingManager.isLocked)
        idleUntil { top() !is PinScreen }
        assertTrue("the lock screen is closed: ${top()}", top() !is PinScreen)
    }
}
