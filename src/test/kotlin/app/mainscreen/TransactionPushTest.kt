package app.mainscreen

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.testing.waitFor
import app.ui.txdetails.TxDetailsFragment
import app.wallet.model.PendingTransaction
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.Dispatchers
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
import java.math.BigInteger

/** A transaction push (its payload in the launch intent's extras) opens that transaction's details (MainScreenPresenter -> DeeplinkRouter). */
@RunWith(RobolectricTestRunner::class)
class TransactionPushTest {
    @get:Rule
    val servers = StandInServers()

    @Test
    fun aTransactionPushOpensTheTransactionsDetails() {
        val db = SignedInAccount.signIn()
        val trx = coinRow("trx", "Tron", "TRX", 6, "trx")
        val tron = App.appComponent.tronGatewayProvider.get()
        runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(trx))
            val wallet = tron.createWallet(AppStorage.toAsset(trx), 0)
            val me = tron.getAddress()
            tron.saveTransaction(PendingTransaction("tx-hash-7", 6, BigInteger.valueOf(12_500_000), "", 1_700_000_000_000L, me, "TFriend",
                BigInteger.ZERO, "", BigInteger.ZERO, 11, 0, wallet.id, 1_700_000_000_000L), me)
        }
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("type_id", "transaction").putExtra("hash", "tx-hash-7").putExtra("asset_id", "trx")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val rows = { activity.shown<TxDetailsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor(30) { rows().contains("tx-hash-7") }

        assertTrue(rows().toString(), rows().containsAll(listOf("To", "TFriend", "Transaction hash", "tx-hash-7")))
    }
}
