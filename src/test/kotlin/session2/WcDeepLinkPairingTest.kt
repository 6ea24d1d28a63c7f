/*
 * Opens a WalletConnect link in MainActivity for a signed-in account and waits until the sessions
 * screen shows and WalletKit holds a pairing for the link's topic. It then checks the pairing's
 * symKey and relay protocol against the link. It also checks that the session list shows only its
 * empty-state row.
 */
package session2

import app.testing.waitFor
import backend.AssetsNode
import backend.RatesNode
import com.reown.walletkit.client.WalletKit
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openLink

/** A dapp's `wc:` link opens the WalletConnect screen from the start, and the wallet pairs with the dapp of the link. */
@RunWith(RobolectricTestRunner::class)
class WcDeepLinkPairingTest {
    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode())

    /**
     * Only a SessionsFragment whose view has been created counts as shown.
     */
    private fun MainActivity.wcScreen(): SessionsFragment? =
        supportFragmentManager.fragments.filterIsInstance<SessionsFragment>().firstOrNull { it.view != null }

    @Test
    fun aWcLinkOpensTheWalletConnectScreenWhichPairsWithTheDapp() {
        SignedInAccount.signIn()
        val topic = "7f6e504bfad60b485450578e05678ed3e8e8c4751d3c6160be17160d63ec90f9"
        val symKey = "587d5484ce2a2a6ee3ba1962fdd7e8588e06200c46823bd18fbd67def96ad303"
        // A WalletConnect v2 URI: the topic, version 2, the irn relay protocol and the symmetric
        // key as query parameters.
        val activity = openLink("wc:$topic@2?relay-protocol=irn&symKey=$symKey")
        // Waits for both the screen and the pairing, because either can appear first.
        waitFor(15) { activity.wcScreen() != null && WalletKit.pairings.any { it.topic == topic } }

        val screen = activity.wcScreen()
        assertNotNull("the WalletConnect screen is shown", screen)
        val pairing = WalletKit.pairings.single { it.topic == topic }
        assertEquals(symKey, pairing.symKey)
        assertEquals("irn", pairing.relayProtocol)
        // No session is settled yet: the list holds its one "nothing here" row.
        waitFor(15) { screen!!.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(1, screen!!.binding.recyclerView.adapter!!.itemCount)
    }
}
