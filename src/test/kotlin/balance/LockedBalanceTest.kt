package balance

import address.AddressType
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import db.AssetPrice
import dialog.BalanceDialogFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.SignedInAccount
import testkit.coinRow
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import java.math.BigDecimal
import java.math.BigInteger

/**
 * A Bitcoin wallet with unconfirmed coins: its details list the locked part, whose tap opens the balance dialog (spendable
 * and unavailable amounts); the dialog's close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class LockedBalanceTest {

    /**
     * Signs in with a Bitcoin wallet of [confirmed] sat confirmed and [pending] sat unconfirmed (as the sync stores them), BTC at
     * [usdPrice] when given, and opens its Details.
     */
    private fun openBitcoinDetails(pending: Long, confirmed: Long = 50_000, usdPrice: String? = null): Pair<MainActivity, () -> RecyclerView?> {
        val db = SignedInAccount.signIn()
        val btc = coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT")
        runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(btc))
            usdPrice?.let { db.coinUsdRateDao.insertCoinPrice(AssetPrice("btc_segwit", "BTC", BigDecimal(it), BigDecimal.ZERO)) }
            val bitcoin = App.appComponent.bitcoinGatewayProvider.get()
            val wallet = bitcoin.addToWallet(AppStorage.toAsset(btc), 0, AddressType.P2WPKH)
            bitcoin.updateBalance(BigInteger.valueOf(confirmed), BigInteger.valueOf(pending), wallet)
        }
        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
        waitFor { activity.shown<MainFeedFragment>() != null && rows().shownTexts().any { it.startsWith("Bitcoin") } }
        rows().row(rows().shownTexts().first { it.startsWith("Bitcoin") }).performClick()
        return activity to { activity.shown<WalletScreen>()?.requireView()?.findViewById<RecyclerView>(R.id.recycler_view) }
    }

    @Test
    fun theLockedRowOpensTheSpendableAndUnavailableAmounts() {
        val (activity, details) = openBitcoinDetails(pending = 20_000)
        waitFor { details()?.shownTexts().orEmpty().contains("Locked: 0.0002 BTC") }
        details()!!.row("Locked: 0.0002 BTC").performClick()

        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<BalanceDialogFragment>().firstOrNull()?.view
        waitFor { dialog()?.findViewById<TextView>(R.id.unavailable_text)?.text?.isNotEmpty() == true }
        assertEquals(listOf("Spendable: 0.0005 BTC", "Spendable: 0.0002 BTC"),
            listOf(R.id.spendable_text, R.id.unavailable_text).map { dialog()?.findViewById<TextView>(it)?.text.toString() })
        dialog()!!.findViewById<View>(R.id.close_button).performClick()
        waitFor { dialog() == null }
        assertEquals(null, dialog())
    }

    /** All coins confirmed: nothing is locked, so the details list no locked row. */
    @Test
    fun aWalletWithoutUnconfirmedCoinsListsNoLockedRow() {
        val (_, details) = openBitcoinDetails(pending = 0)
        waitFor { details()?.shownTexts().orEmpty().any { it.endsWith(" BTC") } }
        waitFor(1) { false } // the stored wallet's later emissions are in too
        assertEquals(listOf("0.0005 BTC"), details()!!.shownTexts().filter { it.endsWith(" BTC") })
    }

    /**
     * The balance row as the first commit's wallet details (app/wallet/details/CombineFlow) wrote it: the coins cut to 7 decimals,
     * the fiat value with thousands separators and no trailing zeros.
     */
    @Test
    fun theBalanceRowShowsTheCoinsToSevenDecimalsAndTheFiatWithSeparators() {
        val (_, details) = openBitcoinDetails(pending = 0, confirmed = 12_345_678, usdPrice = "60000")
        waitFor { details()?.shownTexts().orEmpty().any { it.endsWith("407.4") } }
        assertEquals(listOf("0.1234567 BTC", "\$7,407.4"),
            details()!!.shownTexts().filter { it.endsWith(" BTC") || it.startsWith("\$7") })
    }
}
