/*
 * Pairs with a dapp through a wc: link, then injects a session proposal that requires only a
 * cosmos namespace, while the setup serves only EVM chain 1. The test waits for
 * WcUnsupportedDappDialog and taps its secondary button, expecting a chooser that wraps an
 * ACTION_SENDTO intent. It then taps the primary button and expects the dialog to be gone, the
 * proposal to be absent from WalletKit and the delegate's pendingProposal to be null.
 */
package walletconnect

import android.content.Intent
import app.testing.waitFor
import app.walletconnect.unsupported.WcUnsupportedDappDialog
import backend.AssetsNode
import backend.RatesNode
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit
import evmnode.EvmNode
import io.noone.androidwallet.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session3.WalletKitDelegate
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openLink
import testkit.shown

/**
 * A paired dapp proposes a session on chains the wallet has none of: the unsupported-dapp dialog shows; its support button
 * opens the support email, and closing it refuses the proposal with "Unsupported chains".
 */
@RunWith(RobolectricTestRunner::class)
class WcUnsupportedDappTest {
    private val node = EvmNode(1)

    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode(), "evm" to node, "evmchains" to node)

    @Test
    fun anUnsupportedProposalShowsTheDialogWhichRefusesItOnClose() {
        SignedInAccount.signIn()
        // Cleared first so that a proposal left by an earlier test in the same process cannot
        // satisfy the final null check.
        WalletKitDelegate.pendingProposal = null // the delegate is process-wide
        val topic = "5a".repeat(32)
        val activity = openLink("wc:$topic@2?relay-protocol=irn&symKey=${"cd".repeat(32)}")
        StartTest.waitForScreen(activity)
        // The proposal is injected only after a pairing with this topic exists, because it names
        // that topic as its pairingTopic.
        waitFor(30) { WalletKit.pairings.any { it.topic == topic } }
        WalletKit.receiveSessionProposal(Wallet.Model.SessionProposal("proposer-cosmos",
            requiredNamespaces = mapOf("cosmos" to Wallet.Model.Namespace.Proposal(listOf("cosmos:cosmoshub-4"), listOf("cosmos_signDirect"), emptyList())),
            pairingTopic = topic, name = "Hub", url = "https://hub.example"), Wallet.Model.VerifyContext("https://hub.example"))
        var dialog: WcUnsupportedDappDialog? = null
        // Each poll keeps the shown dialog; a visible primary button shows that its view is bound.
        waitFor(15) { dialog = activity.shown(); dialog?.binding?.primaryButton?.isShown == true }

        dialog!!.binding.secondaryButton.performClick()
        // peekNextStartedActivity leaves the intent queued, and nextStartedActivity below then
        // takes it.
        waitFor(15) { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SENDTO, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)

        dialog!!.binding.primaryButton.performClick()
        // Both are polled together, since the dialog may be removed before pendingProposal is
        // cleared.
        waitFor(15) { !dialog!!.isAdded && WalletKitDelegate.pendingProposal == null }
        assertTrue(WalletKit.getSessionProposals().none { it.proposerPublicKey == "proposer-cosmos" })
        assertEquals(null, WalletKitDelegate.pendingProposal)
    }
}
