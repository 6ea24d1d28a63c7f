package wcreq

import app.testing.waitFor
import app.ui.walletconnect.WcRequestDialogFragment
import app.wallet.session.RejectionReason
import app.wallet.session.WalletConnectEvent
import backend.AssetsNode
import backend.RatesNode
import com.reown.android.Core
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.Wallet.Model.JsonRpcResponse.JsonRpcError
import com.reown.walletkit.client.Wallet.Model.SessionRequest.JSONRPCRequest
import com.reown.walletkit.client.WalletKit
import org.junit.Assert.assertEquals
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
 * A paired dapp's session request reaches the wallet through the delegate that the app registers with the SDK: it is
 * held for review and published on the WalletConnect event stream; one more while it is under review is refused,
 * the dapp answered with the busy error.
 */
@RunWith(RobolectricTestRunner::class)
class WcSessionRequestTest {
    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode())

    @Test
    fun aRequestIsHeldForReviewAndOneMoreIsAnsweredBusy() {
        SignedInAccount.signIn()
        WalletKitDelegate.pendingRequest = null // a new process holds no request for review (the delegate is process-wide)
        val topic = "1c5e0a7d3b2f4e6a8c9d0b1a2f3e4d5c6b7a8f9e0d1c2b3a4f5e6d7c8b9a0f1e"
        val activity = openLink("wc:$topic@2?relay-protocol=irn&symKey=${"ab".repeat(32)}")
        waitFor(40) { WalletKit.pairings.any { it.topic == topic } }

        val dapp = Core.Model.AppMetaData("Swap", "A dapp", "https://dapp.example", emptyList())
        val from = Wallet.Model.VerifyContext("https://dapp.example")
        val sign = Wallet.Model.SessionRequest(topic, "eip155:1", dapp, JSONRPCRequest(41, "personal_sign", "[\"0x4869\",\"0x01\"]"))
        WalletKit.receiveSessionRequest(sign, from)
        assertEquals(sign, WalletKitDelegate.pendingRequest?.first)
        val event = WalletKitDelegate.walletEventSubject.value as WalletConnectEvent
        assertEquals("41", event.id)
        assertEquals(sign, event.getRequest())

        WalletKit.receiveSessionRequest(sign.copy(request = JSONRPCRequest(42, "eth_sign", "[]")), from)
        val answer = WalletKit.responses.single { it.jsonRpcResponse.id == 42L }
        assertEquals(topic, answer.sessionTopic)
        assertEquals(RejectionReason.BUSY.code, (answer.jsonRpcResponse as JsonRpcError).code)
        assertEquals("the request under review is not answered", 0, WalletKit.responses.count { it.jsonRpcResponse.id == 41L })
        // The request under review opens its dialog here, not in a later test's set-up.
        waitFor(40) { activity.shown<WcRequestDialogFragment>() != null }
    }
}
