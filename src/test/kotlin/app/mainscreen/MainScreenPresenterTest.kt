package app.mainscreen

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.bundle.sha512Hex
import app.pin.PinScreen
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import backend.AssetsNode
import backend.RatesNode
import com.google.firebase.messaging.FirebaseMessaging
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openLink

/**
 * The main screen's model as MainActivity starts it for a returning user: the device is registered with the user's
 * profile at the tracking server, a deep link of the launch intent opens its screen, and after the background the app is
 * locked until the PIN is typed.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenPresenterTest {
    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode())

    @Test
    fun theDeviceIsRegisteredWithTheUsersProfile() {
        SignedInAccount.signIn()
        StartTest.waitForScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitFor(6) { servers.tracking.customer("u-1")?.devices?.isNotEmpty() == true }

        val customer = servers.tracking.customer("u-1")
        assertEquals(setOf(FirebaseMessaging.getInstance().token.result), customer.devices.keys)
        assertEquals(true, customer.attributes["authorised"])
    }

    @Test
    fun aLinkDeepLinkOpensInTheBrowser() {
        SignedInAccount.signIn()
        val activity = openLink("wallet://link?url=https://example.org/news")
        StartTest.waitForScreen(activity)
        var opened: Intent? = null
        waitFor(6) { opened = shadowOf(activity).nextStartedActivity; opened != null }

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
        // In the background the main looper runs on: the state is saved and no screen may open yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(App.appComponent.appLockingManager.isLocked)
        controller.start().resume()
        val top = { activity.supportFragmentManager.findFragmentById(R.id.primary_content) }
        waitFor(6) { (top() as? PinScreen)?.view != null }
        val lockScreen = top() as PinScreen
        // It asks for the PIN set.
        assertEquals(activity.getString(R.string.pin_enter_pin), lockScreen.requireView().findViewById<TextView>(R.id.header_view).text.toString())
        lockScreen.requireView().findViewById<EditText>(R.id.pin_edit_text).setText("1111")
        waitFor(6) { top() !== lockScreen && (top() as? PinScreen)?.view != null }
        assertTrue("a wrong PIN keeps the app locked", App.appComponent.appLockingManager.isLocked)

        (top() as PinScreen).requireView().findViewById<EditText>(R.id.pin_edit_text).setText("2580")
        waitFor(6) { !App.appComponent.appLockingManager.isLocked }

        assertFalse(App.appComponent.appLockingManager.isLocked)
        waitFor(6) { top() !is PinScreen }
        assertTrue("the lock screen is closed: ${top()}", top() !is PinScreen)
    }
}
