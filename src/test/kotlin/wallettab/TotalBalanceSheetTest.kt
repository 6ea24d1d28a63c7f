/*
 * Stores a BTC segwit asset, its price of 60000 and a P2WPKH wallet with balances 50,000 and
 * 20,000 in the smallest unit. It then taps the token tab's balance text and reads both totals
 * from the balance dialog.
 */
package wallettab

import address.AddressType
import android.widget.TextView
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import db.AssetPrice
import dialog.BalanceDialogFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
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
import testkit.shown
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The Wallet tab's total: its tap opens the balance dialog with no asset (the first commit's "FF" key), whose model is the
 * first commit's TotalBalancePresenter: the spendable and the unavailable fiat totals of all wallets (0.0005 BTC confirmed and
 * 0.0002 BTC unconfirmed at $60,000).
 */
@RunWith(RobolectricTestRunner::class)
class TotalBalanceSheetTest {

    @Test
    fun theTotalsTapOpensTheSpendableAndUnavailableFiatTotals() {
        val db = SignedInAccount.signIn()
        val btc = coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT")
        runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(btc))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("btc_segwit", "BTC", BigDecimal("60000"), BigDecimal.ZERO))
            val bitcoin = App.appComponent.bitcoinGatewayProvider.get()
            val wallet = bitcoin.addToWallet(AppStorage.toAsset(btc), 0, AddressType.P2WPKH)
            // With 8 decimals, 50,000 and 20,000 are 0.0005 and 0.0002 BTC.
            bitcoin.updateBalance(BigInteger.valueOf(50_000), BigInteger.valueOf(20_000), wallet)
        }
        val activity = openMainScreen(R.id.token_tab)
        waitFor { activity.shown<MainFeedFragment>()?.view != null }
        val feed = activity.shown<MainFeedFragment>()!!
        feed.requireView().findViewById<TextView>(R.id.balance_text).performClick()

        // The dialog is a child of the feed fragment, so it is looked up in the feed's child
        // fragment manager.
        fun dialog() = feed.childFragmentManager.fragments.filterIsInstance<BalanceDialogFragment>().firstOrNull()?.view
        // Waits until the unavailable text is filled in before both values are read.
        waitFor(30) { dialog()?.findViewById<TextView>(R.id.unavailable_text)?.text?.isNotEmpty() == true }
        // 0.0005 × 60000 = 30 spendable and 0.0002 × 60000 = 12 unavailable, each written after a
        // dollar sign and a space.
        assertEquals(listOf("\$ 30", "\$ 12"), listOf(R.id.spendable_text, R.id.unavailable_text).map { dialog()?.findViewById<TextView>(it)?.text.toString() })
    }
}
