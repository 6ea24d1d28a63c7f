/*
 * Checks what a returning user sees. Each test signs an account in through SignedInAccount, with
 * StandInServers serving rates, assets and system-alerts. It then starts MainActivity through
 * openMainScreen, which waits for the first screen and insists it is MainNavigationFragment. The
 * tests prepare their account, wallet and server state first, then open the screen and watch its
 * model act: the Wallet tab selected, the socket sign-in, the version's alert popup, and a wallet
 * balance updated after a socket event.
 */
package io.noone.androidwallet

import android.os.Looper
import android.widget.TextView
import app.mainscreen.MainFeedFragment
import app.navigation.MainNavigationFragment
import app.testing.await
import app.testing.waitFor
import app.ui.popup.PopupHelper
import backend.AssetsNode
import backend.RatesNode
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.feature.navbar.CustomBottomNavBar
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import systemalerts.SystemAlertsNode
import testkit.SignedInAccount
import testkit.StandInServers
import wallet.doge.ChainOptions
import java.math.BigInteger

/**
 * A returning user: with a stored wallet, MainActivity opens the main screen on its Wallet tab, and the screen's
 * model runs its jobs against the stand-in backend and live-events socket: sign-in to the socket, the backend's
 * system alert for this app version, and a sync of the wallets of an asset whose balance event arrives.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A fixed 64-byte seed whose bytes wrap past 127 (index 26 gives 130, stored as -126); the
     * balance test derives its expected receive address from it.
     */
    private val seed = ByteArray(64) { (it * 5).toByte() }
    /**
     * Kept as a field so a test can publish on the same node the rule serves.
     */
    private val alerts = SystemAlertsNode()

    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode(), "system-alerts" to alerts)

    /**
     * Builds and sets up the activity, then waits for its start screen; the assertion fails the
     * test if the stored account did not lead to the main screen.
     */
    private fun openMainScreen(): Pair<MainActivity, MainNavigationFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = StartTest.waitForScreen(activity)
        assertTrue("main screen: $screen", screen is MainNavigationFragment)
        return activity to screen as MainNavigationFragment
    }

    @Test
    fun storedWalletOpensTheMainScreenOnTheWalletTab() {
        SignedInAccount.signIn()
        val (activity, screen) = openMainScreen()
        // Idles repeatedly so work posted by one pass, such as child fragment transactions, also
        // runs before the tab is read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
        val tab = screen.childFragmentManager.findFragmentById(R.id.contentFrame)
        assertTrue("Wallet tab shown: $tab", tab is MainFeedFragment && tab.isVisible)
        val wallet = screen.requireView().findViewById<CustomBottomNavBar>(R.id.bottom_nav).findViewById<TextView>(R.id.token_tab)
        assertEquals(activity.getString(R.string.bottom_nav_wallet), wallet.text.toString())
        assertTrue(wallet.isSelected)
        // The socket sign-in comes from the screen's model on its own, so the test only waits for
        // the server to see it.
        assertTrue("the screen's model signs in to the live-events socket", servers.socket.awaitSignIn("u-1", 30_000))
    }

    @Test
    fun theSystemAlertOfThisVersionShowsOnTheMainScreen() {
        // Published before the screen opens, under the version string the test expects this build
        // to report.
        alerts.publish("1.22.7", "a-1", "Maintenance tonight", "Sends may be delayed", null)
        SignedInAccount.signIn()
        openMainScreen()
        // currentPopup is null or not yet showing until the model has fetched the alert, so await
        // polls until a shown popup exists.
        val popup = await(5) { PopupHelper.currentPopup?.takeIf { it.isShowing } }
        assertEquals("Maintenance tonight", popup.contentView.findViewById<TextView>(R.id.main_text).text.toString())
    }

    @Test
    fun aBalanceEventSyncsTheWalletOfItsAsset() {
        SignedInAccount.signIn(seed)
        val root = App.appComponent
        runBlocking { root.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH)) }
        openMainScreen()
        // The balance event below is only useful once the model's socket session is signed in.
        assertTrue(servers.socket.awaitSignIn("u-1", 30_000))

        // Derives the receive address at index 0 of the receive chain under path 44'/3'/0' from
        // the same seed, so it matches the app's wallet.
        val receive = servers.backend.doge.p2pkhAddress(Chain.childAt(Chain.fromSeed(seed, "44'/3'/0'").child(AddressChain.RECEIVE), 0).hash)
        servers.backend.doge.fund(receive, 4_000_000_000)
        // The event carries the same amount the chain node was funded with, as a decimal string.
        servers.socket.balanceUpdated("u-1", 0, mapOf("doge" to "4000000000"))

        val wallets = root.walletsRepositoryProvider.get().observeAllWallets()
        var balance: BigInteger? = null
        // Each poll reads the current wallet list and keeps the last balance, so the assertion
        // below reports what was actually seen.
        waitFor(60) { balance = wallets.blockingFirst().single().availableBalance; balance == BigInteger.valueOf(4_000_000_000) }
        assertEquals(BigInteger.valueOf(4_000_000_000), balance)
    }
}
