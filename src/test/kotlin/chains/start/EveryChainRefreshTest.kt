/*
 * Builds an account directly in the database, stores five coin rows, and creates one wallet per
 * chain through the root's gateways, funding each node at the address that gateway reports.
 * MainActivity is then started, the main feed fragment is located among nested child fragments,
 * and its refresh listener is called directly. The test subscribes to sync events before that
 * call, then waits until both a Complete event arrives and the feed shows every expected balance
 * row.
 */
package chains.start

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mainscreen.MainFeedFragment
import app.testing.texts
import app.testing.waitFor
import app.wallet.state.WalletSyncState
import backend.AssetsNode
import backend.RatesNode
import backend.WalletsNode
import db.Seed
import db.UserProfile
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.mainscreen.MainActivity
import app.navigation.MainNavigationFragment
import app.sheet.HideAndShowAction
import io.noone.androidwallet.R
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import java.math.BigDecimal

/**
 * Sync all wallets from the program's start for the chains beside the Bitcoin family and EVM: the Wallet tab's
 * pull-to-refresh hands its XRP, Solana, TRON, TON and Cardano wallets to the root's sync manager, and each row then
 * shows the balance its chain's node holds, the run ending with nothing to retry.
 */
@RunWith(RobolectricTestRunner::class)
class EveryChainRefreshTest {
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates, "assets" to AssetsNode(), "wallets" to WalletsNode())

    @Test
    fun pullToRefreshGivesEachChainsWalletItsNodesBalance() {
        val root = App.appComponent
        val nodes = servers.backend
        runBlocking(Dispatchers.IO) {
            // The credential is inserted into the opened database by hand rather than through
            // SignedInAccount.signIn.
            val db = SignedInAccount.openDatabase()
            // blockingAwait makes sure the profile is written before any wallet is created from
            // it.
            db.credentialDao.insertCredential(UserProfile(profileEmail = "ann@example.org", seed = Seed(ByteArray(64) { (it * 13).toByte() }),
                mnemonic = "test walk nut penalty hip pave soap entry language right filter choice", alias = "Main", userId = "u-1",
                pin = "1234", latestBalance = "0", balanceChangePercent = BigDecimal.ZERO)).subscribeOn(Schedulers.io()).blockingAwait()
            // Decimals are 6 for XRP, TRX and ADA and 9 for SOL and TON; the funded amounts below
            // are scaled to match.
            val rows = listOf(coinRow("xrp", "Ripple", "XRP", 6, "xrp"), coinRow("sol", "Solana", "SOL", 9, "sol"),
                coinRow("trx", "Tron", "TRX", 6, "trx"), coinRow("ton", "Toncoin", "TON", 9, "ton", "TON"), coinRow("ada", "Cardano", "ADA", 6, "ada", "ADA"))
            db.assetDao.insertAll(ArrayList(rows))
            val (xrp, sol, trx, ton, ada) = rows.map { AppStorage.toAsset(it) }
            // The wallet is created first, so getAddress returns its address to fund; 25_000_000
            // at 6 decimals is 25 XRP.
            root.rippleGatewayProvider.get().run { createWallet(xrp, 0); nodes.xrp.fund(getAddress(), 25_000_000) }
            // 2_000_000_000 at 9 decimals is 2 SOL.
            root.solanaGatewayProvider.get().run { createWallet(sol, 1); nodes.sol.fund(getAddress(), 2_000_000_000) }
            // 50_000_000 at 6 decimals is 50 TRX.
            root.tronGatewayProvider.get().run { createWallet(trx, 2); nodes.tron.fund(getAddress(), 50_000_000) }
            // 2_500_000_000 at 9 decimals is 2.5 TON.
            root.tonGatewayProvider.get().run { createWallet(ton, 3); nodes.ton.fund(getAddress(), 2_500_000_000) }
            // 3_000_000 at 6 decimals is 3 ADA.
            root.cardanoGatewayProvider.get().run { createWallet(ada, 4); nodes.ada.fund(getAddress(), 3_000_000) }
        }
        listOf("xrp" to "XRP", "sol" to "SOL", "trx" to "TRX", "ton" to "TON", "ada" to "ADA")
            .forEach { (id, symbol) -> rates.setPrice(id, symbol, BigDecimal.ONE, BigDecimal.ZERO) }

        // setup() takes the activity through its creation and resume steps before any fragment is
        // inspected.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        // Only when no MainNavigationFragment is among the top-level fragments is
        // HideAndShowAction applied to the manager and the first bottom-sheet behavior.
        if (activity.supportFragmentManager.fragments.none { it is MainNavigationFragment }) {
            HideAndShowAction.INSTANCE.apply(activity.supportFragmentManager, activity.mFirstBottomSheetBehavior)
        }
        var tab: MainFeedFragment? = null
        // The feed lives in a child fragment manager, so the search covers each top-level
        // fragment's children and takes the first feed that has a view.
        waitFor { tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MainFeedFragment>().firstOrNull { it.view != null }; tab != null }
        val list = { tab!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed).texts() }
        waitFor { list().size >= 5 }
        // test() starts recording before the refresh, so this run's Complete event is captured
        // even if it arrives quickly.
        val runs = root.dataStoreProvider.get().syncEvents().filter { it is WalletSyncState.Complete }.test()
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            tab!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), "mListener").onRefresh()

        val synced = listOf("25 XRP · \$25", "2 SOL · \$2", "50 TRX · \$50", "2.5 TON · \$2.5", "3 ADA · \$3")
        // Both conditions are needed: rows can show balances before the run's Complete event is
        // recorded.
        waitFor(30) { runs.values().isNotEmpty() && list().containsAll(synced) }
        assertEquals(synced, list().filter { it in synced })
        // The last recorded Complete is this run's, and it must have no errorRequest.
        assertNull((runs.values().last() as WalletSyncState.Complete).errorRequest)
    }
}
