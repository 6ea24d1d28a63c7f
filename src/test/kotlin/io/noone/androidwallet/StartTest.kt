package io.noone.androidwallet

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.pin.PinScreen
import io.noone.androidwallet.ui.mainscreen.MainActivity
import login.LoginFallbackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program starts as Android starts it: App, then the launcher MainActivity, which shows the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallStartsAtTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = waitForScreen(activity)
        // No profile in the database yet: the login screen offers to create or restore a wallet.
        assertTrue(screen is LoginFallbackFragment)
        val create = screen.requireView().findViewById<TextView>(R.id.create_new_btn)
        assertEquals(activity.getString(R.string.common_create), create.text.toString())
    }

    @Test
    fun createOnTheLoginScreenOpensThePinScreen() {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The login's model posts BackupAction.CreateWallet; the activity opens the PIN screen for the new wallet.
        waitForScreen(activity).requireView().findViewById<View>(R.id.create_new_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.primary_content) is PinScreen)
    }

    companion object {
        /** Runs the main looper until the start screen is in primary_content (the profile check runs off the main thread). */
        fun waitForScreen(activity: MainActivity): Fragment {
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                activity.supportFragmentManager.findFragmentById(R.id.primary_content)?.let { if (it.view != null) return it }
                Thread.sleep(10)
            }
            throw AssertionError("no start screen in primary_content")
        }

        /** A fresh install's start screen, its [button] (create or restore) tapped and the new PIN 123456 typed and confirmed. */
        fun startWithNewPin(button: Int): MainActivity {
            AndroidKeyStoreStandIn.install()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitForScreen(activity).requireView().findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val pin = activity.supportFragmentManager.findFragmentById(R.id.primary_content) as PinScreen
            val input = pin.requireView().findViewById<EditText>(R.id.pin_edit_text)
            input.setText("123456")
            shadowOf(Looper.getMainLooper()).idle()
            input.setText("123456")
            return activity
        }
    }
}
