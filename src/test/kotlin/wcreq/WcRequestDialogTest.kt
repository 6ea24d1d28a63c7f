package wcreq

import android.content.Intent
import app.testing.waitFor
import evmnode.EvmNode
import java.math.BigInteger
import app.transaction3.EvmWallet
import app.ui.walletconnect.WcRequestDialogFragment
import app.wallet.session.RejectionReason
import backend.AssetsNode
import backend.RatesNode
import com.reown.android.Core
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.Wallet.Model.JsonRpcResponse.JsonRpcError
import com.reown.walletkit.client.Wallet.Model.JsonRpcResponse.JsonRpcResult
import com.reown.walletkit.client.Wallet.Model.SessionRequest.JSONRPCRequest
import com.reown.walletkit.client.WalletKit
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import session3.WalletKitDelegate
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openLink
import testkit.shown
import testkit.shownTexts

/**
 * A paired dapp's request opens the request dialog: for a personal_sign, Confirm answers the dapp with the signature
 * of the wallet's key and closing the dialog answers with the user-rejected error; for an eth_sendTransaction, Confirm
 * signs and broadcasts the transaction and answers the dapp with its hash.
 */
@RunWith(RobolectricTestRunner::class)
class WcRequestDialogTest {
    private val node = EvmNode(1)
    private val assets = AssetsNode().apply { putEvmAsset("eth", "Ethereum", "ETH", 18, "", "eth", "coin", 1, "ethereum", "Ethereum", "ETH") }

    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to assets, "evm" to node, "evmchains" to node)

    private val topic = "2d6f1b8e4c3a5f7d9e0b1c2a3f4e5d6c7b8a9f0e1d2c3b4a5f6e7d8c9b0a1f2e"

    private fun request(activity: MainActivity, id: Long, method: String, params: String, shown: String): WcRequestDialogFragment {
        val dapp = Core.Model.AppMetaData("Swap", "A dapp", "https://dapp.example", emptyList())
        WalletKit.receiveSessionRequest(Wallet.Model.SessionRequest(topic, "eip155:1", dapp, JSONRPCRequest(id, method, params)),
            Wallet.Model.VerifyContext("https://dapp.example"))
        var dialog: WcRequestDialogFragment? = null
        // Shown once the request is decoded: the dapp, the chain's wallet and what is asked, and Confirm.
        waitFor(15) { dialog = activity.shown(); dialog?.binding?.button?.isShown == true && dialog!!.binding.recyclerView.shownTexts().contains(shown) }
        return dialog!!
    }

    private fun signPersonal(activity: MainActivity, id: Long, address: String) =
        request(activity, id, "personal_sign", "[\"0x4869\",\"$address\"]", "Hi")

    /** Signed in with an Ethereum wallet (chain 1), paired with the dapp from a wc: link: the app and the wallet's address. */
    private fun pairedWallet(): Pair<MainActivity, String> {
        SignedInAccount.signIn()
        WalletKitDelegate.pendingRequest = null // a new process holds no request for review (the delegate is process-wide)
        val evm = App.appComponent.evmGatewayProvider.get()
        val address = runBlocking(Dispatchers.IO) {
            evm.addWallet(EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth",
                address = "", lightIconUrl = "", darkIconUrl = "", chainId = 1))
            evm.getAddress()
        }
        val activity = openLink("wc:$topic@2?relay-protocol=irn&symKey=${"cd".repeat(32)}")
        // The start's asset sync stores the chain's coin (what a transaction's nonce is asked under).
        waitFor(30) { WalletKit.pairings.any { it.topic == topic } && runBlocking(Dispatchers.IO) { evm.loadCoinInfo(1).value } != null }
        return activity to address
    }

    @Test
    fun confirmAnswersWithTheWalletsSignatureAndClosingRejects() {
        val (activity, address) = pairedWallet()

        val dialog = signPersonal(activity, 141, address)
        assertTrue(dialog.binding.recyclerView.shownTexts().containsAll(listOf("Swap", "Ethereum", "Hi")))
        dialog.binding.button.performClick()
        waitFor(15) { WalletKit.responses.any { it.jsonRpcResponse.id == 141L } && !dialog.isAdded }
        val signature = Numeric.hexStringToByteArray((WalletKit.responses.single { it.jsonRpcResponse.id == 141L }.jsonRpcResponse as JsonRpcResult).result)
        val key = Sign.signedPrefixedMessageToKey("Hi".toByteArray(),
            Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64)))
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(key))

        signPersonal(activity, 142, address).dismiss()
        waitFor { WalletKit.responses.any { it.jsonRpcResponse.id == 142L } }
        val rejection = WalletKit.responses.single { it.jsonRpcResponse.id == 142L }.jsonRpcResponse as JsonRpcError
        assertEquals(RejectionReason.USER_REJECTED.code to RejectionReason.USER_REJECTED.message, rejection.code to rejection.message)
    }

    @Test
    fun aRecreatedScreenKeepsOneRequestDialog() {
        val (activity, address) = pairedWallet()
        signPersonal(activity, 144, address)
        // A screen of its own shows the request; recreated, it restores the dialog and its new subscription replays the request.
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(activity, MainActivity::class.java)).setup()
        waitFor(15) { screen.get().shown<WcRequestDialogFragment>() != null }
        val recreated = screen.recreate().get()
        val dialogs = { recreated.supportFragmentManager.fragments.count { it is WcRequestDialogFragment } }
        waitFor(3) { dialogs() > 1 }
        assertEquals(1, dialogs())
        assertTrue(WalletKit.responses.none { it.jsonRpcResponse.id == 144L }) // still under review, not rejected by the old dialog
    }

    @Test
    fun aSendTransactionIsBroadcastOnConfirmAndTheDappGetsItsHash() {
        val (activity, address) = pairedWallet()
        node.fund(address, BigInteger.TEN.pow(18))
        val to = "0x" + "55".repeat(20)
        val dialog = request(activity, 143, "eth_sendTransaction",
            "[{\"from\":\"$address\",\"to\":\"$to\",\"value\":\"0x2386f26fc10000\",\"data\":\"0x\"}]", to)
        dialog.binding.button.performClick()
        waitFor(15) { WalletKit.responses.any { it.jsonRpcResponse.id == 143L } }
        val hash = (WalletKit.responses.single { it.jsonRpcResponse.id == 143L }.jsonRpcResponse as JsonRpcResult).result
        assertEquals(hash, node.transactions().single().hash)
        assertEquals(BigInteger.TEN.pow(16), node.balance(to))
    }
}
