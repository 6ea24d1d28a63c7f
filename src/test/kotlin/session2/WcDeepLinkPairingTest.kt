package session2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.AssetsNode
import backend.RatesNode
import com.reown.walletkit.client.WalletKit
import io.noone.androidwallet.ui.mainscreen.MainActivity
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** A dapp's `wc:` link opens the WalletConnect screen from the start, and the wallet pairs with the dapp of the link. */
@RunWith(RobolectricTestRunner::class)
class WcDeepLinkPairingTest {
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

    private fun MainActivity.wcScreen(): SessionsFragment? =
        supportFragmentManager.fragments.filterIsInstance<SessionsFragment>().firstOrNull { it.view != null }

    private fun idleUntil(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aWcLinkOpensTheWalletConnectScreenWhichPairsWithTheDapp() {
        SignedInAccount.signIn()
        val topic = "7f6e504bfad60b485450578e05678ed3e8e8c4751d3c6160be17160d63ec90f9"
        val symKey = "587d5484ce2a2a6ee3ba1962fdd7e8588e06200c46823bd18fbd67def96ad303"
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setData(Uri.parse("wc:$topic@2?relay-protocol=irn&symKey=$symKey"))
            .putExtra("deeplink_with_scheme", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        idleUntil { activity.wcScreen() != null && WalletKit.pairings.any { it.topic == topic } }

        val screen = activity.wcScreen()
        assertNotNull("the WalletConnect screen is shown", screen)
        val pairing = WalletKit.pairings.single { it.topic == topic }
        assertEquals(symKey, pairing.symKey)
        assertEquals("irn", pairing.relayProtocol)
        // No session is settled yet: the list holds its one "nothing here" row.
        idleUntil { screen!!.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(1, screen!!.binding.recyclerView.adapter!!.itemCount)
    }
}
