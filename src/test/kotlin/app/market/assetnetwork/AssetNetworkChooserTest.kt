/*
 * Takes a tap on a Market row through to the asset details for a coin the account holds in two
 * wallets. The backend rule serves two rate markets with the same name and symbol. The account
 * gets the wallets of signInWithTronAndBitcoinWallets plus a legacy Bitcoin wallet added here.
 * After the Market row is tapped, the test waits for the chooser fragment inside the Market
 * fragment and checks one row per wallet. It then taps the legacy row and reads the asset id and
 * network name from the arguments of the details screen that opens.
 */
package app.market.assetnetwork

import androidx.recyclerview.widget.RecyclerView
import app.allerex.AssetNorroNexItemRvModel
import app.testing.await
import app.wallet.assets.AssetDetailsFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import address.AddressType
import app.testing.texts
import storage.AppStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.SignedInAccount
import testkit.coinRow
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets
import zg.MarketFragment
import java.math.BigDecimal

/**
 * A Market row the user holds in two wallets (Bitcoin segwit and legacy: one market, two assets) asks which one: the asset
 * network chooser lists both wallets; the chosen one's asset details open over the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class AssetNetworkChooserTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun aMarketHeldInTwoWalletsAsksWhichOne() {
        for (id in listOf("btc_segwit", "btc")) {
            // Both ids get the same name, symbol and figures, so both assets read as Bitcoin/BTC
            // and only the wallet tells them apart.
            backend.rates.setMarket(id, 1, "Bitcoin", "BTC", BigDecimal("60000"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        }
        backend.signIn()
        signInWithTronAndBitcoinWallets()
        val legacy = coinRow("btc", "Bitcoin", "BTC", 8, "BTC")
        runBlocking(Dispatchers.IO) {
            // The coin row goes into the asset table first; then the gateway adds a P2PKH wallet
            // for it, giving the account a second Bitcoin wallet beside the helper's.
            SignedInAccount.openDatabase().assetDao.insertAll(arrayListOf(legacy))
            App.appComponent.bitcoinGatewayProvider.get().addToWallet(AppStorage.toAsset(legacy), 2, AddressType.P2PKH)
        }
        val activity = openMainScreen(R.id.market_tab)
        val market = { activity.shown<MarketFragment>() }
        // takeIf yields null until the shown texts include "Bitcoin", so the await only hands over
        // a list that already has the row to click.
        await(30) { market()?.view?.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { it.shownTexts().contains("Bitcoin") } }
            .row("Bitcoin").performClick()

        val chooser = await(20) { market()!!.childFragmentManager.fragments.filterIsInstance<NorroNexFragment>().firstOrNull()?.view }
        // Both wallets are empty, so the chooser counts as ready once exactly two rows read "0
        // BTC", one per wallet.
        val rows = await { chooser.findViewById<RecyclerView>(R.id.list).takeIf { it.shownTexts().count { text -> text == "0 BTC" } == 2 } }
        // One row per wallet: its name, its family, its balance.
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }
        // Rows are sorted by their second text, the family, so the order the list draws them in
        // does not matter: "BTC" sorts before "BTC_SEGWIT".
        assertEquals(listOf(listOf("Bitcoin", "BTC", "0 BTC"), listOf("Bitcoin", "BTC_SEGWIT", "0 BTC")), shown.map { it.texts() }.sortedBy { it[1] })
        shown.first { it.texts()[1] == "BTC" }.performClick()

        val details = await(20) { activity.shown<AssetDetailsFragment>() }
        val args = details.requireArguments()
        // The details screen must get the legacy asset id, and the tapped chooser row as a parcel
        // whose network name is Bitcoin.
        assertEquals(listOf("btc", "Bitcoin"), listOf(args.getString("asset_id"),
            @Suppress("DEPRECATION") args.getParcelable<AssetNorroNexItemRvModel>("asset_network_view_model")!!.assetNetworkName))
    }
}
