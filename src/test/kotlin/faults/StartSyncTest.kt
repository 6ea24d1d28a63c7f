package faults

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.asset2.AssetFragment
import app.mainscreen.MainFeedFragment
import app.rx4.PriceAlertFragment
import app.testing.await
import app.testing.texts
import app.testing.waitFor
import app.wallet.assets.AssetDetailsFragment
import app.wallet.state.WalletSyncState
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import storage.AppStorage
import testkit.AlertsBackend
import testkit.SignedInAccount
import testkit.coinRow
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import zg.MarketFragment
import java.math.BigDecimal

/**
 * What the start syncs: the Wallet tab syncs the stored wallets (a funded Dogecoin wallet's balance, the prices) without a
 * pull-to-refresh; the Market tab lists the markets also when opened after a sync ended; the price-alert editor opened from a
 * market's details right after the start shows the asset's price now.
 */
@RunWith(RobolectricTestRunner::class)
class StartSyncTest {
    @get:Rule
    val backend = AlertsBackend()

    private fun bitcoinMarket() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.rates.setMarket("bitcoin", 1, "Bitcoin", "BTC", BigDecimal("60000.00"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        backend.rates.setPrice("bitcoin", "BTC", BigDecimal("60000.00"), BigDecimal("2.5"))
        backend.signIn(loadAssets = true)
    }

    private fun MainActivity.marketRows() = shown<MarketFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_content)

    @Test
    fun aFundedDogecoinWalletShowsItsBalanceAfterTheStart() {
        val seed = ByteArray(64) { (it * 11).toByte() }
        val db = SignedInAccount.signIn(seed)
        val doge = backend.backend.doge
        backend.rates.setPrice("doge", "DOGE", BigDecimal.ONE, BigDecimal.ZERO)
        runBlocking(Dispatchers.IO) {
            val row = coinRow("doge", "Dogecoin", "DOGE", 8, "doge")
            db.assetDao.insertAll(arrayListOf(row))
            App.appComponent.dogeGatewayProvider.get().createWallet(AppStorage.toAsset(row), 0)
        }
        doge.fund(doge.p2pkhAddress(Chain.childAt(Chain.fromSeed(seed, "44'/3'/0'").child(AddressChain.RECEIVE), 0).hash), 3_000_000_000)

        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_main_feed)?.texts().orEmpty() }
        waitFor(25) { "30 DOGE · \$30" in rows() }
        assertTrue(rows().toString(), "30 DOGE · \$30" in rows())
    }

    @Test
    fun theMarketTabListsTheMarketsAfterAPullToRefresh() {
        bitcoinMarket()
        val activity = openMainScreen(R.id.token_tab)
        val tab = await { activity.shown<MainFeedFragment>() }
        val runs = App.appComponent.dataStoreProvider.get().syncEvents().filter { it is WalletSyncState.Complete }.test()
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), "mListener").onRefresh()
        waitFor(20) { runs.values().isNotEmpty() }

        activity.findViewById<View>(R.id.market_tab).performClick()
        waitFor(20) { activity.marketRows()?.shownTexts().orEmpty().contains("Bitcoin") }
        assertEquals(listOf("Bitcoin", "BTC"), activity.marketRows()!!.shownTexts().take(2))
    }

    @Test
    fun thePriceAlertEditorShowsThePriceNowRightAfterTheStart() {
        bitcoinMarket()
        val activity = openMainScreen(R.id.market_tab)
        await(30) { activity.marketRows()?.takeIf { it.shownTexts().contains("Bitcoin") } }.row("Bitcoin").performClick()
        val details = await(20) { activity.shown<AssetDetailsFragment>()?.takeIf { it.binding.header.title.text.isNotEmpty() } }
        details.binding.tabs.getTabAt(1)!!.select()
        val alerts = await { details.childFragmentManager.fragments.firstOrNull { !it.isHidden && it !is AssetFragment && it.view != null } }
        await { alerts.requireView().findViewById<View>(R.id.add_alert_button)?.takeIf { it.visibility == View.VISIBLE } }.performClick()

        val editor = { activity.shown<PriceAlertFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor(15) { "BTC price now: \$60,000.00" in editor() }
        assertEquals(listOf("Price alert for Bitcoin", "BTC price now: \$60,000.00", ""), editor().take(3))
    }
}
