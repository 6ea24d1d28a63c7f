/*
 * Checks that launching MainActivity with a transaction push's extras opens the details of that
 * stored transaction. A TRON wallet with the transaction tx-hash-7 is stored first, and the
 * activity is then built with the push as its launch intent. The test reads the details list until
 * the hash appears, then checks the recipient and hash rows.
 */
package app.mainscreen

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.testing.waitFor
import app.ui.txdetails.TxDetailsFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testkit.StandInServers
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet

/** A transaction push (its payload in the launch intent's extras) opens that transaction's details (MainScreenPresenter -> DeeplinkRouter). */
@RunWith(RobolectricTestRunner::class)
class TransactionPushTest {
    @get:Rule
    val servers = StandInServers()

    @Test
    fun aTransactionPushOpensTheTransactionsDetails() {
        // Stores a TRON wallet with one transaction, hashed tx-hash-7, so the push has a
        // transaction to find.
        signInWithTronWallet("tx-hash-7" to 1_700_000_000_000L)
        // The push names its kind in type_id and picks the transaction by its hash and asset id.
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("type_id", "transaction").putExtra("hash", "tx-hash-7").putExtra("asset_id", "trx")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val rows = { activity.shown<TxDetailsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor(30) { rows().contains("tx-hash-7") }

        // The details list must show both label-and-value pairs: the recipient under To and the
        // hash under Transaction hash.
        assertTrue(rows().toString(), rows().containsAll(listOf("To", "TFriend", "Transaction hash", "tx-hash-7")))
    }
}
