/*
 * Builds a synced Dogecoin wallet from a fixed seed, then opens MainActivity with a push intent
 * for one of its transactions. It checks the details list, goes back, and checks History. The node
 * funds two receive addresses derived from the same seed the account signs in with, and the app's
 * own gateway syncs them. That gives a stored transaction hash to put in the push. Texts are
 * polled with waitFor, since loading and navigation end after the calls that start them.
 */
package doge.push

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.testing.waitFor
import app.ui.txdetails.TxDetailsFragment
import backend.AssetsNode
import backend.RatesNode
import backend.WalletsNode
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.shown
import testkit.shownTexts
import java.math.BigDecimal

/**
 * A Dogecoin transaction push opens that transaction's details (TransactionLoadMapper's Dogecoin branch, which fills and
 * stores the row's parties and fee); once they close, History still lists both of the wallet's transactions. The push's
 * full sync replaces the stored assets with the catalog's, so the catalog lists DOGE.
 */
@RunWith(RobolectricTestRunner::class)
class DogePushDetailsTest {
    /**
     * A fixed 64-byte seed: signIn and the address derivation below must use the same one, so the
     * funded addresses are the wallet's.
     */
    private val seed = ByteArray(64) { (it * 7).toByte() }
    /**
     * Kept as a field so the test can set DOGE's price.
     */
    private val rates = RatesNode()

    /**
     * The assets catalog lists DOGE, so the push's full sync, which replaces stored assets with
     * the catalog's, keeps it.
     */
    @get:Rule
    val servers = StandInServers("rates" to rates, "wallets" to WalletsNode(),
        "assets" to AssetsNode().apply { putAsset("doge", "Dogecoin", "DOGE", 8, "", "doge", "coin") })

    @Test
    fun theDetailsOfAPushedDogecoinTransactionLeaveTheHistoryWhole() {
        val row = coinRow("doge", "Dogecoin", "DOGE", 8, "doge")
        // Price 1 with zero change for DOGE.
        rates.setPrice("doge", "DOGE", BigDecimal.ONE, BigDecimal.ZERO)
        val hash = runBlocking(Dispatchers.IO) {
            SignedInAccount.signIn(seed).assetDao.insertAll(arrayListOf(row))
            val node = servers.backend.doge
            // Receive index 0 gets 3_000_000_000 koinu (30 DOGE) and index 1 gets 1_000_000_000
            // (10 DOGE), matching the "+30" and "+10" History rows.
            listOf(0 to 3_000_000_000L, 1 to 1_000_000_000L).forEach { (index, koinu) ->
                node.fund(node.p2pkhAddress(Chain.childAt(Chain.fromSeed(seed, "44'/3'/0'").child(AddressChain.RECEIVE), index).hash), koinu)
            }
            // The app's own gateway, so the synced rows are the ones the screens read.
            val gateway = App.appComponent.dogeGatewayProvider.get()
            gateway.createWallet(AppStorage.toAsset(row), 0).also { gateway.syncWallet(it) }
            // The first observed transaction's hash; the test needs one of the two, not a given
            // one.
            gateway.observeTransactions().first().first().hash
        }
        // The push's extras: its kind, the transaction hash and the asset id.
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("type_id", "transaction").putExtra("hash", hash).putExtra("asset_id", "doge")
        // setup() runs the activity through create, start and resume with the push intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // Returns an empty list while the details fragment or its list is missing, so waitFor
        // keeps polling.
        val details = { activity.shown<TxDetailsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor(30) { details().containsAll(listOf("Transaction hash", hash, "Dogecoin")) }
        assertTrue(details().toString(), details().containsAll(listOf("Transaction hash", hash, "Dogecoin")))

        // Back closes the details, and the next wait confirms it before History is opened.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.shown<TxDetailsFragment>() == null }
        activity.findViewById<View>(R.id.history_tab).performClick()
        val received = listOf("Receiving  +30 DOGE", "Receiving  +10 DOGE")
        var rows = emptyList<String>()
        // The texts are kept in rows, so the assertion's message shows the last texts seen.
        waitFor(30) { rows = activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty(); rows.containsAll(received) }
        assertTrue(rows.toString(), rows.containsAll(received))
    }
}
