/*
 * Signs in with Tron and Bitcoin wallets, opens History and waits for a "+0.0005 BTC" row. It
 * checks that the search field is visible with its hint, types "btc", then waits until no TRX row
 * is left while the BTC row stays.
 */
package faults

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.shown
import testkit.signInWithTronAndBitcoinWallets

/** The History tab shows its search field; a typed text keeps the transactions that match it (amount, address, hash). */
@RunWith(RobolectricTestRunner::class)
class HistorySearchTest {
    @Test
    fun theHistoryTabsSearchNarrowsTheTransactions() {
        signInWithTronAndBitcoinWallets()
        val activity = openMainScreen(R.id.history_tab)
        // A lambda, so each call reads the list's current texts after filtering.
        val history = { activity.shown<HistoryFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).texts() }
        // Waits for both the fragment and a bound BTC row before the search field is read.
        waitFor(20) { activity.shown<HistoryFragment>() != null && history().any { it.contains("+0.0005 BTC") } }
        val search = activity.shown<HistoryFragment>()!!.requireView().findViewById<EditText>(R.id.search_input)
        // Visibility and hint are compared as one list, so a failure shows both.
        assertEquals(listOf(View.VISIBLE, "Search by amount, address or hash"), listOf(search.visibility, search.hint.toString()))

        // Typing into the field is what starts the filtering.
        search.setText("btc")
        // Both conditions are polled, because the filtered list arrives after setText returns.
        waitFor { history().none { it.contains("TRX") } && history().any { it.contains("+0.0005 BTC") } }
        assertEquals(listOf(true, false), listOf(history().any { it.contains("+0.0005 BTC") }, history().any { it.contains("TRX") }))
    }
}
