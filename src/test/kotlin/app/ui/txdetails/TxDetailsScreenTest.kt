package app.ui.txdetails

import android.os.Bundle
import android.os.Parcel
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.CardanoAdditionalInfo
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.history.HistoryFragment
import app.testing.texts
import app.testing.waitFor
import app.transaction.TransactionType
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet
import java.math.BigDecimal

/** A transaction's details, opened from its row in the History tab. */
@RunWith(RobolectricTestRunner::class)
class TxDetailsScreenTest {

    @Test
    fun aHistoryRowOpensTheTransactionsDetails() {
        val me = signInWithTronWallet("tx-hash-1" to 1_700_000_000_000L).address
        val activity = openMainScreen(R.id.history_tab)
        val history = { activity.shown<HistoryFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list) }
        waitFor { activity.shown<HistoryFragment>()?.let { history().shownTexts().contains("Sent  -12.5 TRX") } == true }

        history().row("Sent  -12.5 TRX").performClick()
        waitFor { activity.shown<TxDetailsFragment>()?.let { details(it).containsAll(listOf("TFriend", me, "tx-hash-1", "Transaction pending")) } == true }

        val screen = activity.shown<TxDetailsFragment>()!!
        val rows = details(screen)
        assertEquals("Sent", screen.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertTrue(rows.toString(), rows.containsAll(listOf("From", me, "To", "TFriend", "Transaction hash", "tx-hash-1")))
        assertTrue(rows.toString(), rows.contains("Transaction pending"))
    }

    /** A Cardano transaction's screen arguments, once parcelled (the app in the background), still hold its ADA value. */
    @Test
    fun aCardanoTransactionKeepsItsAdaValueThroughAParcel() {
        val info = CardanoAdditionalInfo("", "addr1me", "addr1friend", "0.17", "tx-hash-2", "Cardano", null, null, "", BigDecimal.ONE, "1.5", "ada")
        val tx = TransactionViewModel("Sent", "Sent", "", "", TransactionType.SEND, 0L, null, null, BigDecimal("1.5"), "-1.5 ADA", "",
            info, null, "ADA", true, TransactionViewModel.TransactionStatus.SuccessStatus("Done", 0), "ada")
        val parcel = Parcel.obtain()
        txDetailsScreen(tx).requireArguments().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val arguments = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }

        @Suppress("DEPRECATION")
        val read = arguments.getParcelable<TransactionItem>(ARG_TRANSACTION)!!.additionalInfo
        assertEquals(listOf("tx-hash-2", "1.5"), listOf(read.hash, (read as CardanoAdditionalInfo).adaValue))
    }

    private fun details(screen: TxDetailsFragment) =
        screen.requireView().findViewById<RecyclerView>(R.id.list).shownTexts().filter { it.isNotEmpty() }
}
