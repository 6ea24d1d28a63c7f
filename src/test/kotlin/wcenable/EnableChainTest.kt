package wcenable

import app.asset4.AssetCategory
import app.oblato.OblaToDialog
import app.testing.waitFor
import app.ui.walletconnect.WcRequestDialogFragment
import backend.AssetsNode
import backend.RatesNode
import com.reown.android.Core
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.Wallet.Model.SessionRequest.JSONRPCRequest
import com.reown.walletkit.client.WalletKit
import evmnode.EvmNode
import io.noone.androidwallet.App
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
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
 * A paired dapp's request on a chain the user holds no wallet of opens the first commit's enable-chain dialog
 * (app.oblato.OblaToDialog): its button makes the chain's wallet and, once that is synced, the request dialog opens with it.
 */
@RunWith(RobolectricTestRunner::class)
class EnableChainTest {
    private val node = EvmNode(1)
    private val assets = AssetsNode().apply { putEvmAsset("eth", "Ethereum", "ETH", 18, "", "eth", "coin", 1, "ethereum", "Ethereum", "ETH") }

    @get:Rule
    val servers = StandInServers("rates" to RatesNode().apply { setPrice("eth", "ETH", BigDecimal(2000), BigDecimal.ONE) }, "assets" to assets, "evm" to node, "evmchains" to node)

    private val topic = "4e7f2c9a1b3d5e6f708192a3b4c5d6e7f8091a2b3c4d5e6f708192a3b4c5d6e7"

    /** The request stays under review in the process-wide delegate: the next test's process holds none. */
    @After
    fun forgetTheRequest() {
        WalletKitDelegate.pendingRequest = null
    }

    @Test
    fun enablingTheChainMakesItsWalletAndOpensTheRequest() {
        SignedInAccount.signIn()
        WalletKitDelegate.pendingRequest = null // a new process holds no request for review (the delegate is process-wide)
        val root = App.appComponent
        val activity = openLink("wc:$topic@2?relay-protocol=irn&symKey=${"cd".repeat(32)}")
        // The start's asset sync stores the chain's coin.
        waitFor(30) {
            WalletKit.pairings.any { it.topic == topic } &&
                runBlocking(Dispatchers.IO) { root.assetsGatewayProvider.get().getAssets(null, null, AssetCategory.WALLET) }.any { it.evm?.chainId == 1L }
        }
        val dapp = Core.Model.AppMetaData("Swap", "A dapp", "https://dapp.example", emptyList())
        WalletKit.receiveSessionRequest(Wallet.Model.SessionRequest(topic, "eip155:1", dapp, JSONRPCRequest(151, "personal_sign", "[\"0x4869\",\"0x\"]")),
            Wallet.Model.VerifyContext("https://dapp.example"))

        var enable: OblaToDialog? = null
        waitFor(15) { enable = activity.shown(); enable?.binding?.title?.text?.contains("Ethereum") == true }
        enable!!.binding.button.performClick()

        // The wallet is made and synced; the request dialog takes the enable dialog's place.
        waitFor(30) { activity.shown<WcRequestDialogFragment>() != null && !enable!!.isAdded }
        val wallet = runBlocking(Dispatchers.IO) { root.evmGatewayProvider.get().observeWallet(1).first().value }
        assertEquals(1L, wallet?.chainId)
        assertFalse(enable!!.isAdded)
        assertEquals(true, activity.shown<WcRequestDialogFragment>()?.isAdded)
        // The request went on to the request dialog, not answered.
        assertFalse(WalletKit.responses.any { it.jsonRpcResponse.id == 151L })
    }
}
