/*
 * Checks that a browser page's sign request on a chain with no wallet leads through the enable
 * dialog to the request dialog. One EVM node with chain id 1 serves both the evm and evmchains
 * routes, the assets node lists the eth coin on that chain, and the dapps node lists one dapp. The
 * test signs in and stores the eth asset row directly. It opens the dapp from the dapps tab and
 * feeds a personal_sign message into WebRequestHandler. It then waits for the dialog whose title
 * names the chain and taps its button.
 */
package walletconnect

import androidx.recyclerview.widget.RecyclerView
import app.asset4.AssetCategory
import app.oblato.OblaToDialog
import app.testing.waitFor
import app.ui.walletconnect.WcRequestDialogFragment
import backend.AssetsNode
import backend.DappsNode
import backend.RatesNode
import brinovan.DappBrowserFragment
import brinovan.WebRequestHandler
import dapp.collection.ui.DappCollectionFragment
import db.DbAsset
import evmnode.EvmNode
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts

/**
 * A dapp browser page's sign request on a chain the user holds no wallet of opens the enable-chain dialog (the first commit's
 * DappBrowserEventMapper.toEnableChainSessionRequest); its button makes the wallet and the request dialog opens with it.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserEnableChainTest {
    /**
     * A single node object answers both the evm and evmchains routes registered below.
     */
    private val node = EvmNode(1)
    private val assets = AssetsNode().apply { putEvmAsset("eth", "Ethereum", "ETH", 18, "", "eth", "coin", 1, "ethereum", "Ethereum", "ETH") }
    private val dapps = DappsNode().listDapp("AAVE", "https://app.aave.test/", "Lending and borrowing", "dapp")

    @get:Rule
    val servers = StandInServers("rates" to RatesNode().apply { setPrice("eth", "ETH", BigDecimal(2000), BigDecimal.ONE) },
        "assets" to assets, "evm" to node, "evmchains" to node, "dapps" to dapps)

    @Test
    fun aPageRequestWithNoWalletOfItsChainOpensTheEnableDialog() {
        val db = SignedInAccount.signIn()
        val root = App.appComponent
        // The chain's coin, as the asset sync stores it (no sync runs at this start).
        runBlocking(Dispatchers.IO) { db.assetDao.insertAll(arrayListOf(DbAsset(1, "eth", "Ethereum", "ETH", 18, "", "eth", "coin", null, null, 0,
            false, 1L, "ethereum", null, null, "ETH", "Ethereum", "", "active", "ethereum", null))) }
        val activity = openMainScreen(R.id.dapps_tab)
        waitFor { activity.shown<DappCollectionFragment>() != null }
        val rows = { activity.shown<DappCollectionFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_content) }
        waitFor(20) { rows().shownTexts().contains("AAVE") }
        rows().row("AAVE").performClick()
        waitFor { activity.shown<DappBrowserFragment>() != null }
        // Precondition: before the page sends anything, the gateway already lists an asset with
        // EVM chain id 1 in the WALLET category.
        assertEquals(true, runBlocking(Dispatchers.IO) { root.assetsGatewayProvider.get().getAssets(null, null, AssetCategory.WALLET) }.any { it.evm?.chainId == 1L })

        // The JSON is the page's message, a personal_sign with two hex params; the second argument
        // is passed as the request's id.
        WebRequestHandler(activity.shown<DappBrowserFragment>()!!).invoke("""{"method":"personal_sign","params":["0x4869","0x"]}""", "152")

        var enable: OblaToDialog? = null
        // Each poll stores whatever dialog is shown into enable, so after the wait it holds the
        // one whose title names the chain.
        waitFor(15) { enable = activity.shown(); enable?.binding?.title?.text?.contains("Ethereum") == true }
        enable!!.binding.button.performClick()
        // Both conditions are polled together: the request dialog has to appear and the enable
        // dialog has to be removed.
        waitFor(30) { activity.shown<WcRequestDialogFragment>() != null && !enable!!.isAdded }
        // The request dialog has to be opened with isInternal set to true in its arguments.
        assertEquals(true, activity.shown<WcRequestDialogFragment>()?.arguments?.getBoolean("isInternal"))
    }
}
