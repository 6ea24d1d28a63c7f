package io.noone.androidwallet

import android.os.Looper
import android.view.View
import app.navigation.MainNavigationFragment
import android.widget.EditText
import app.pin.PinScreen
import io.noone.androidwallet.ui.mainscreen.MainActivity
import java.util.concurrent.Executors
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Before
import proxy.ProxyServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Creating a wallet from the start screen: create, the PIN set and confirmed, the wallet's credential is stored and its main screen opens. */
@RunWith(RobolectricTestRunner::class)
class CreateWalletTest {
    // The new wallet's main screen syncs and signs in to the live-events socket: both go to stand-ins.
    private val backend = ProxyServer.start(0)
    private val socket = LiveEventsServer.start(0)

    @Before
    fun settings() {
        System.setProperty("wallet.proxy.url", backend.baseUrl())
        System.setProperty("wallet.socket.url", socket.baseUrl())
    }

    @After
    fun stop() {
        backend.stop()
        socket.stop()
    }

    @Test
    fun pinSetTwiceCreatesTheWallet() {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartTest.waitForScreen(activity).requireView().findViewById<View>(R.id.create_new_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pin = activity.supportFragmentManager.findFragmentById(R.id.primary_content) as PinScreen
        val input = pin.requireView().findViewById<EditText>(R.id.pin_edit_text)
        input.setText("123456")
        shadowOf(Looper.getMainLooper()).idle()
        input.setText("123456")
        val db = Executors.newSingleThreadExecutor()
        var stored = false
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            stored = db.submit<Boolean> { App.appComponent.appDatabaseProvider.get().credentialDao.getAllUserIds().isNotEmpty() }.get()
            if (stored) return@repeat
            Thread.sleep(10)
        }
        assertTrue(stored)
        var screen: Any? = null
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            screen = activity.supportFragmentManager.findFragmentById(R.id.primary_content)
            if (screen is MainNavigationFragment) return@repeat
            Thread.sleep(10)
        }
        assertTrue("the new wallet's main screen: $screen", screen is MainNavigationFragment)
    }
}
