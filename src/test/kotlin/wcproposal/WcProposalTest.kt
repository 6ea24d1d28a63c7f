package wcproposal

import app.testing.waitFor
import app.transaction3.EvmWallet
import app.walletconnect.unsupported.WcUnsupportedDappDialog
import app.walletconnect2.DappConnectScreen
import backend.AssetsNode
import backend.RatesNode
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit
import evmnode.EvmNode
import io.noone.androidwallet.App
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session3.WalletKitDelegate
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openLink
import testkit.shown

/**
 * A dapp paired from a wc: link proposes a session on Ethereum: the dapp-connect screen shows it; Connect settles a session
 * that grants the wallet's Ethereum account, Cancel refuses the proposal and settles none.
 */
@RunWith(RobolectricTestRunner::class)
class WcProposalTest {
    /**
     * One chain-1 node answers both the "evm" and "evmchains" servers.
     */
    private val node = EvmNode(1)
    /**
     * The catalog's Ethereum coin on chain 1 has asset id "eth", the same id as the wallet the
     * tests add.
     */
    private val assets = AssetsNode().apply { putEvmAsset("eth", "Ethereum", "ETH", 18, "", "eth", "coin", 1, "ethereum", "Ethereum", "ETH") }

    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to assets, "evm" to node, "evmchains" to node)

    /** Signed in with an Ethereum wallet, paired from a wc: link, the dapp's proposal handed in: the shown screen. */
    private fun proposed(topic: String, key: String): Triple<MainActivity, DappConnectScreen, String> {
        SignedInAccount.signIn()
        WalletKitDelegate.pendingProposal = null // a new process holds no proposal for review (the delegate is process-wide)
        val evm = App.appComponent.evmGatewayProvider.get()
        // The wallet is added with an empty address; getAddress then returns the account's
        // address, which the Connect test expects in the settled session.
        val address = runBlocking(Dispatchers.IO) {
            evm.addWallet(EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth",
                address = "", lightIconUrl = "", darkIconUrl = "", chainId = 1))
            evm.getAddress()
        }
        val activity = openLink("wc:$topic@2?relay-protocol=irn&symKey=${"ab".repeat(32)}")
        StartTest.waitForScreen(activity)
        // The proposal is handed in only once the link's topic is paired and chain 1 is among the
        // stored wallets.
        waitFor(30) { WalletKit.pairings.any { it.topic == topic } && runBlocking(Dispatchers.IO) { evm.loadAllWallets() }.contains(1L) }
        WalletKit.receiveSessionProposal(Wallet.Model.SessionProposal(key,
            requiredNamespaces = mapOf("eip155" to Wallet.Model.Namespace.Proposal(listOf("eip155:1"), listOf("personal_sign"), emptyList())),
            pairingTopic = topic, name = "Swap", url = "https://dapp.example"), Wallet.Model.VerifyContext("https://dapp.example"))
        var screen: DappConnectScreen? = null
        // The wait ends only when Connect is visible, not just when the screen is added, so the
        // button is shown before it is clicked.
        waitFor(15) { screen = activity.shown(); screen?.binding?.primaryButton?.isShown == true }
        assertEquals("Swap (https://dapp.example) asks to connect to your wallet.", screen!!.binding.message.text.toString())
        return Triple(activity, screen!!, address)
    }

    @Test
    fun connectSettlesASessionWithTheWalletsAccount() {
        // The topic is 64 hex characters ("3e" repeated 32 times), and the proposer key differs
        // from the other tests' keys.
        val (_, screen, address) = proposed("3e".repeat(32), "proposer-1")
        screen.binding.primaryButton.performClick()
        // The wait requires both a settled "Swap" session and the screen's removal.
        waitFor(15) { WalletKit.getListOfActiveSessions().any { it.metaData?.name == "Swap" } && !screen.isAdded }
        val session = WalletKit.getListOfActiveSessions().single { it.metaData?.name == "Swap" }
        val eip155 = session.namespaces["eip155"] as Wallet.Model.Namespace.Session
        // The account is in CAIP-10 form, namespace:chain:address, for example "eip155:1:0x…" with
        // the wallet's address.
        assertEquals(listOf("eip155:1:$address"), eip155.accounts)
        // Connect leaves no proposal pending in the delegate.
        assertEquals(null, WalletKitDelegate.pendingProposal)
        WalletKit.disconnectSession(Wallet.Params.SessionDisconnect(session.topic), {}, {}) // the stand-in's sessions are process-wide
    }

    @Test
    fun cancelRefusesTheProposal() {
        val (_, screen, _) = proposed("4f".repeat(32), "proposer-2")
        screen.binding.secondaryButton.performClick()
        waitFor(15) { !screen.isAdded && WalletKitDelegate.pendingProposal == null }
        // Cancel removes the proposal with the key "proposer-2" from the SDK's list of proposals.
        assertTrue(WalletKit.getSessionProposals().none { it.proposerPublicKey == "proposer-2" })
        assertTrue(WalletKit.getListOfActiveSessions().none { it.metaData?.name == "Swap" })
    }

    @Test
    fun aProposalWithAnUnsupportedNamespaceBeforeASupportedOneIsRefused() {
        SignedInAccount.signIn()
        WalletKitDelegate.pendingProposal = null
        val evm = App.appComponent.evmGatewayProvider.get()
        runBlocking(Dispatchers.IO) {
            evm.addWallet(EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth",
                address = "", lightIconUrl = "", darkIconUrl = "", chainId = 1))
        }
        val topic = "6b".repeat(32)
        val activity = openLink("wc:$topic@2?relay-protocol=irn&symKey=${"ef".repeat(32)}")
        StartTest.waitForScreen(activity)
        waitFor(30) { WalletKit.pairings.any { it.topic == topic } && runBlocking(Dispatchers.IO) { evm.loadAllWallets() }.contains(1L) }
        // The wallet has Ethereum but no Cosmos chain: the Cosmos namespace, though listed first, makes the proposal unsupported.
        WalletKit.receiveSessionProposal(Wallet.Model.SessionProposal("proposer-3",
            requiredNamespaces = mapOf(
                "cosmos" to Wallet.Model.Namespace.Proposal(listOf("cosmos:cosmoshub-4"), listOf("cosmos_signDirect"), emptyList()),
                "eip155" to Wallet.Model.Namespace.Proposal(listOf("eip155:1"), listOf("personal_sign"), emptyList())),
            pairingTopic = topic, name = "Mixed", url = "https://mixed.example"), Wallet.Model.VerifyContext("https://mixed.example"))
        // The wait also ends if the connect screen appears, so a wrongly shown screen fails the
        // next assertion instead of timing out.
        waitFor(15) { activity.shown<WcUnsupportedDappDialog>()?.binding?.primaryButton?.isShown == true || activity.shown<DappConnectScreen>() != null }
        assertEquals(null, activity.shown<DappConnectScreen>())
        // Closing the dialog refuses the proposal, as the other proposals here end settled or refused.
        activity.shown<WcUnsupportedDappDialog>()!!.binding.primaryButton.performClick()
        waitFor(15) { WalletKitDelegate.pendingProposal == null }
        // After the dialog is closed, the SDK holds no proposal with the key "proposer-3".
        assertTrue(WalletKit.getSessionProposals().none { it.proposerPublicKey == "proposer-3" })
    }
}
