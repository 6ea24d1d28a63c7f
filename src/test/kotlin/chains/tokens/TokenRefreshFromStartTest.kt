package chains.tokens

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.history.HistoryFragment
import app.mainscreen.MainFeedFragment
import app.testing.texts
import app.testing.waitFor
import backend.AssetsNode
import backend.RatesNode
import backend.WalletsNode
import db.Seed
import db.UserProfile
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openMainScreen
import testkit.shown
import java.math.BigDecimal

/**
 * Sync of the tokens from the program's start: the Wallet tab's pull-to-refresh gives the TRC-20, SPL, jetton and Cardano token
 * wallets the balances their chains' nodes hold, and the History tab then lists the transfers the nodes recorded.
 */
// A screen tall enough to lay out all eight rows (the list binds only the rows that fit).
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class TokenRefreshFromStartTest {
    /**
     * Kept as a field so the test can set prices after the servers start; the rule serves it under
     * "rates".
     */
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates, "assets" to AssetsNode(), "wallets" to WalletsNode())

    @Test
    fun pullToRefreshGivesEachTokenItsNodesBalanceAndHistoryListsTheReceives() {
        val root = App.appComponent
        val nodes = servers.backend
        // The same contract value goes into USDT's asset row and into fundToken, so the node's
        // token balance and the wallet meet on it.
        val trc20 = proxy.TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 3 })
        // As with the TRC-20 contract, this mint, the jetton master and code, and the Cardano
        // asset id are each used both in a token row and when funding the node.
        val mint = "EPjFWj5AvqHgaM1Z4PxWZ4d6Hba1SF4eXdrYmRxEvgQ9"
        val master = "EQA19TJXxc8YBxZyNrzubvpd5yDvG5YSsRdNjZEGKnuySmuF"
        val code = "b5ee9c72410102010008000104c0de01000207fbbbbe04"
        val hosky = "a0028f350aaabe0545fdcb56b039bfb08e4bb4d8c4d7c3c7d481c235484f534b59"
        // Builds a coin row marked as a token whose parentAssetId ties it to its chain's coin; the
        // symbol is passed as both name and symbol.
        fun token(id: String, symbol: String, decimals: Int, contract: String, family: String, chain: String, parent: String) =
            coinRow(id, symbol, symbol, decimals, family, chain).copy(contract = contract, category = "token", parentAssetId = parent)
        // Seeding runs blocking, so every row, wallet and node balance exists before the main
        // screen opens.
        runBlocking(Dispatchers.IO) {
            val db = SignedInAccount.openDatabase()
            // blockingAwait waits for the credential insert to complete before the assets are
            // stored.
            db.credentialDao.insertCredential(UserProfile(profileEmail = "ann@example.org", seed = Seed(ByteArray(64) { (it * 5).toByte() }),
                mnemonic = "test walk nut penalty hip pave soap entry language right filter choice", alias = "Main", userId = "u-1",
                pin = "1234", latestBalance = "0", balanceChangePercent = BigDecimal.ZERO)).subscribeOn(Schedulers.io()).blockingAwait()
            // TON and ADA pass a sixth argument, the chain name; TRX and SOL use the helper's
            // default.
            val trx = coinRow("trx", "Tron", "TRX", 6, "trx")
            val sol = coinRow("sol", "Solana", "SOL", 9, "sol")
            val ton = coinRow("ton", "Toncoin", "TON", 9, "ton", "TON")
            val ada = coinRow("ada", "Cardano", "ADA", 6, "ada", "ADA")
            // With 6 decimals, the 7_000_000 funded below shows as "7 USDT".
            val usdt = token("usdt", "USDT", 6, trc20, "trx", "Tron", "trx")
            val usdc = token("usdc", "USDC", 6, mint, "sol", "Solana", "sol")
            val jet = token("jusd", "JUSD", 6, master, "ton", "TON", "ton").copy(tonTokenCode = code)
            // HOSKY has 0 decimals, so the 250 units funded on Cardano show as "250 HOSKY".
            val hsk = token("hosky", "HOSKY", 0, hosky, "ada", "ADA", "ada")
            db.assetDao.insertAll(arrayListOf(trx, sol, ton, ada, usdt, usdc, jet, hsk))
            root.tronGatewayProvider.get().run {
                createWallet(AppStorage.toAsset(trx), 0); createTokens(listOf(AppStorage.toAsset(usdt) to 1))
                // 50_000_000 at 6 decimals is 50 TRX; the token credit of 7_000_000 is 7 USDT.
                nodes.tron.fund(getAddress(), 50_000_000); nodes.tron.fundToken(getAddress(), trc20, 7_000_000)
            }
            root.solanaGatewayProvider.get().run {
                createWallet(AppStorage.toAsset(sol), 2); createTokens(listOf(AppStorage.toAsset(usdc) to 3))
                // 2_000_000_000 at 9 decimals is 2 SOL; 5_000_000 at 6 decimals is 5 USDC.
                nodes.sol.fund(getAddress(), 2_000_000_000); nodes.sol.fundToken(getAddress(), mint, 5_000_000)
            }
            root.tonGatewayProvider.get().run {
                // The TON gateway stores its token through saveAll rather than createTokens.
                createWallet(AppStorage.toAsset(ton), 4); saveAll(listOf(AppStorage.toAsset(jet) to 5))
                // 2,500,000,000 at 9 decimals is the "+2.5 TON" that History must list. The jetton
                // master is registered before its jetton wallet is looked up and funded with
                // 3,000,000, which is 3 JUSD.
                nodes.ton.fund(getAddress(), 2_500_000_000); nodes.ton.registerJetton(master, code)
                nodes.ton.fundJetton(nodes.ton.jettonWallet(getAddress(), master), 3_000_000)
            }
            root.cardanoGatewayProvider.get().run {
                // One funding gives 3,000,000 lovelace (the "+3 ADA" receive) plus 250 HOSKY; no
                // token wallet is created for HOSKY here, yet its row is expected after the
                // refresh.
                createWallet(AppStorage.toAsset(ada), 6); nodes.ada.fund(getAddress(), 3_000_000, hosky, 250)
            }
        }
        // Every id gets price 1 and no change, so each row carries a fiat value after " · ".
        listOf("trx" to "TRX", "sol" to "SOL", "ton" to "TON", "ada" to "ADA", "usdt" to "USDT", "usdc" to "USDC", "jusd" to "JUSD",
            "hosky" to "HOSKY").forEach { (id, symbol) -> rates.setPrice(id, symbol, BigDecimal.ONE, BigDecimal.ZERO) }

        val activity = openMainScreen(R.id.token_tab)
        waitFor { activity.shown<MainFeedFragment>() != null }
        val tab = activity.shown<MainFeedFragment>()!!
        // Re-reads the list's texts on each call, because rows rebind as the sync lands.
        val list = { tab.requireView().findViewById<RecyclerView>(R.id.rv_main_feed).texts() }
        // The refresh syncs the wallets the tab lists: once they show.
        waitFor { list().containsAll(listOf("Tron", "USDT", "Solana", "USDC", "Toncoin", "JUSD")) }
        // Fires the refresh by reading SwipeRefreshLayout's private mListener through reflection
        // and calling it, with no swipe gesture; this breaks if the field is renamed.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), "mListener").onRefresh()
        // Each row: the balance, then its value in the selected fiat.
        val tokens = listOf("7 USDT · ", "5 USDC · ", "3 JUSD · ", "250 HOSKY · ")
        // Only the balance prefix before " · " is checked, so the fiat figure's format does not
        // matter.
        val shown = { tokens.all { t -> list().any { it.startsWith(t) } } }
        // Gives the sync several rounds of waiting; the assert that follows prints the list's
        // texts if a balance is still missing.
        repeat(3) { waitFor(30) { shown() } }
        assertTrue(list().toString(), shown())

        activity.findViewById<android.view.View>(R.id.history_tab).performClick()
        // Yields an empty list while the History fragment or its list is not there yet, so the
        // checks below can poll it.
        val rows = { activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.texts().orEmpty() }
        // The TON and Cardano stand-ins record their credits as received transfers (the TRON and Solana ones only record sends).
        val received = listOf("Receiving  +2.5 TON", "Receiving  +3 ADA")
        repeat(3) { waitFor(30) { received.all { r -> r in rows() } } }
        assertTrue(rows().toString(), received.all { r -> r in rows() })
    }
}
