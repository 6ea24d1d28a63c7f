package io.noone.androidwallet

import android.os.Looper
import android.widget.TextView
import app.mainscreen.MainFeedFragment
import app.navigation.MainNavigationFragment
import io.noone.androidwallet.feature.navbar.CustomBottomNavBar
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
import testkit.SignedInAccount

/**
 * A returning user: with a stored wallet, MainActivity opens the main screen on its Wallet tab, and the
 * screen's model signs in to the live-events socket (stand-in servers for the backend and the socket).
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val backend = ProxyServer.start(0)
    private val socket = LiveEventsServer.start(0)

    @After
    fun stop() {
        backend.stop()
        socket.stop()
    }

    @Test
    fun storedWalletOpensTheMainScreenOnTheWalletTab() {
        System.setProperty("wallet.proxy.url", backend.baseUrl())
        System.setProperty("wallet.socket.url", socket.baseUrl())
        SignedInAccount.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = StartTest.waitForScreen(activity)
        assertTrue("main screen: $screen", screen is MainNavigationFragment)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
        val tab = screen.childFragmentManager.findFragmentById(R.id.contentFrame)
        assertTrue("Wallet tab shown: $tab", tab is MainFeedFragment && tab.isVisible)
        val wallet = screen.requireView().findViewById<CustomBottomNavBar>(R.id.bottom_nav).findViewById<TextView>(R.id.token_tab)
        assertEquals(activity.getString(R.string.bottom_nav_wallet), wallet.text.toString())
        assertTrue(wallet.isSelected)
        assertTrue("the screen's model signs in to the live-events socket", socket.awaitSignIn("u-1", 10_000))
    }
}
