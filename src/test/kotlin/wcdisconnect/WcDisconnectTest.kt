/*
 * Settles a WalletConnect session for a dapp named Swap directly in WalletKit, opens the Privacy
 * settings row, taps the first session's button and confirms the DisconnectDialog. The test
 * expects the dialog's message to name the dapp's URL and WalletKit to list no active sessions
 * afterwards.
 */
package wcdisconnect

import app.dapp.disconnect.DisconnectDialog
import app.testing.waitFor
import backend.AssetsNode
import backend.RatesNode
import com.reown.android.Core
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit
import android.view.View
import android.widget.TextView
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session2.SessionsFragment
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openSettingsRow
import testkit.shown

/** Settings, Privacy: a tapped WalletConnect session opens the disconnect dialog, whose Disconnect ends the session. */
@RunWith(RobolectricTestRunner::class)
class WcDisconnectTest {
    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode())

    @Test
    fun aTappedSessionIsDisconnected() {
        SignedInAccount.signIn()
        val topic = "9a8b7c6d5e4f30211203f4e5d6c7b8a99a8b7c6d5e4f30211203f4e5d6c7b8a9"
        val dapp = Core.Model.AppMetaData("Swap", "A dapp", "https://dapp.example", emptyList())
        // The session is settled with an empty namespace map and only the dapp's metadata, which
        // the row and dialog read.
        WalletKit.settleSession(Wallet.Model.Session(topic, LinkedHashMap(), dapp))

        val activity = openSettingsRow("Privacy")
        val list = { activity.shown<SessionsFragment>()?.binding?.recyclerView }
        // Adapter position 0 is the only session, since exactly one is settled above.
        val row = { list()?.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor { row()?.findViewById<TextView>(R.id.text)?.text?.toString() == "Swap" }
        row()!!.findViewById<View>(R.id.button).performClick()

        // The dialog lives in SessionsFragment's child fragment manager; null means it has been
        // dismissed.
        val dialog = { activity.shown<SessionsFragment>()!!.childFragmentManager.fragments.filterIsInstance<DisconnectDialog>().firstOrNull() }
        waitFor { dialog()?.view != null }
        assertEquals("Disconnect from https://dapp.example?", dialog()!!.binding.message.text.toString())
        dialog()!!.binding.primaryButton.performClick()
        // Waits for the dialog to go away before the session list is checked.
        waitFor { dialog() == null }
        assertEquals(emptyList<Wallet.Model.Session>(), WalletKit.getListOfActiveSessions())
    }
}
