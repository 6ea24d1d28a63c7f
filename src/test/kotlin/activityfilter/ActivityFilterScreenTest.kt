package activityfilter

import address.AddressType
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.testing.texts
import app.testing.waitFor
import app.transaction.TransactionType
import app.wallet.model5.Transaction
import db.AssetPrice
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import io.noone.androidwallet.ui.mainscreen.MainActivity
import testkit.SignedInAccount
import testkit.coinRow
import testkit.openMainScreen
import testkit.shown
import testkit.shownTexts
import tron.token.dao.TransactionSummary
import java.math.BigDecimal
import java.math.BigInteger

/**
 * History -> filter button -> the activity filter: the Tron wallet chosen and applied, the History lists only its
 * transactions; Reset clears the filters again.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityFilterScreenTest {

    private fun coin(id: String, name: String, symbol: String, family: String, decimals: Int) =
        coinRow(id, name, symbol, decimals, family)

    private lateinit var activity: MainActivity
    private val history = { activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.texts().orEmpty() }

    /** A TRON wallet with a receive of 3 TRX and a Bitcoin wallet with a receive of 0.0005 BTC; the History tab lists both. */
    private fun openHistory() {
        val db = SignedInAccount.signIn()
        val root = App.appComponent
        val trx = coin("trx", "Tron", "TRX", "trx", 6)
        val btc = coin("btc_segwit", "Bitcoin", "BTC", "BTC_SEGWIT", 8)
        runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(trx, btc))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("trx", "TRX", BigDecimal("0.25"), BigDecimal.ZERO))
            val credential = db.credentialDao.getIdCredential()
            val tron = root.tronGatewayProvider.get()
            val tronWallet = tron.createWallet(AppStorage.toAsset(trx), 0)
            db.tronTransactionDao.insertTransactions(listOf(TransactionSummary(credential, "tx-received", BigInteger.valueOf(3_000_000),
                1_700_000_100_000L, "TFriend", tron.getAddress(), BigInteger.ZERO, BigInteger.ONE, TransactionType.RECEIVE.code, tronWallet.id, true)))
            val bitcoin = root.bitcoinGatewayProvider.get()
            val btcWallet = bitcoin.addToWallet(AppStorage.toAsset(btc), 1, AddressType.P2WPKH)
            bitcoin.transactionCache.insertTransactions(listOf(Transaction("btc-1", credential, "P2WPKH", BigInteger.valueOf(50_000),
                1_700_000_000_000L, "bc1qfriend", "bc1qme", BigInteger.valueOf(300), null, BigInteger.ONE, TransactionType.RECEIVE.code,
                btcWallet.id)))
        }
        activity = openMainScreen(R.id.history_tab)
        waitFor { history().any { it.contains("+3 TRX") } && history().any { it.contains("+0.0005 BTC") } }
    }

    /** The filter button opens the activity filter; its rows once they list both wallets. */
    private fun openFilter(): RecyclerView {
        activity.shown<HistoryFragment>()!!.requireView().findViewById<View>(R.id.filter_text).performClick()
        var filter: ActivityFilterFragment? = null
        val rows = { filter!!.requireView().findViewById<RecyclerView>(R.id.rv_activity_filter) }
        waitFor {
            filter = activity.shown<ActivityFilterFragment>()
            filter != null && rows().shownTexts().let { texts -> texts.any { it.startsWith("Tron") } && texts.any { it.startsWith("Bitcoin") } }
        }
        return rows()
    }

    private fun RecyclerView.rowWith(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { row -> row.texts().any { it.startsWith(text) } }

    @Test
    fun aWalletChosenInTheActivityFilterNarrowsTheHistoryToIt() {
        openHistory()
        val rows = openFilter()
        rows.rowWith("Tron").performClick()
        activity.shown<ActivityFilterFragment>()!!.requireView().findViewById<View>(R.id.ib_activity_filter).performClick()

        waitFor { activity.shown<ActivityFilterFragment>() == null && history().none { it.contains("BTC") } && history().any { it.contains("+3 TRX") } }
        assertEquals(listOf(true, false), listOf(history().any { it.contains("+3 TRX") }, history().any { it.contains("BTC") }))
    }

    @Test
    fun resetClearsTheChosenFiltersAndTheHistoryListsEverythingAgain() {
        openHistory()
        openFilter().rowWith("Tron").performClick()
        activity.shown<ActivityFilterFragment>()!!.requireView().findViewById<View>(R.id.ib_activity_filter).performClick()
        waitFor { activity.shown<ActivityFilterFragment>() == null && history().none { it.contains("BTC") } }

        // The title row's Reset (shown while a filter is chosen).
        (openFilter().rowWith("Reset") as ViewGroup).getChildAt(0).performClick()
        waitFor { activity.shown<ActivityFilterFragment>() == null && history().any { it.contains("+0.0005 BTC") } }
        assertEquals(listOf(true, true), listOf(history().any { it.contains("+3 TRX") }, history().any { it.contains("+0.0005 BTC") }))
    }
}
