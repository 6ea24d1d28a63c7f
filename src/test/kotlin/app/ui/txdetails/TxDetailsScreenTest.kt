/*
 * Covers the transaction details screen three ways: opening it by tapping a History row, passing
 * its argument through an Android Parcel, and passing a TransactionViewModel through Java object
 * serialization. In the UI test, sign-in seeds one pending send, and the test reads the details
 * screen's title and its non-empty row texts through details. The parcel path builds the screen
 * with txDetailsScreen, writes its arguments Bundle to a Parcel, rewinds, recreates the Bundle and
 * reads the TransactionItem under ARG_TRANSACTION. Only the returned AdditionalInfo is checked, so
 * casting it to its subtype proves the subtype itself survived the round trip.
 */
package app.ui.txdetails

import android.os.Bundle
import android.os.Parcel
import address.BtcLikeRawTx
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.AdditionalInfo
import app.alerts.model.CardanoAdditionalInfo
import app.alerts.model.ExtendedAdditionalInfo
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
import wallet.bitcoin2.BumpFeeTx
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.math.BigDecimal
import java.math.BigInteger

/** A transaction's details, opened from its row in the History tab. */
@RunWith(RobolectricTestRunner::class)
class TxDetailsScreenTest {

    @Test
    fun aHistoryRowOpensTheTransactionsDetails() {
        // The hash and time pair seeds one transaction for the account; the returned address is
        // the account's own, which the details must show as the sender.
        val me = signInWithTronWallet("tx-hash-1" to 1_700_000_000_000L).address
        val activity = openMainScreen(R.id.history_tab)
        val history = { activity.shown<HistoryFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list) }
        // `?.let { } == true` treats a HistoryFragment that is not yet shown as "not ready"
        // instead of failing on the `!!` inside history.
        waitFor { activity.shown<HistoryFragment>()?.let { history().shownTexts().contains("Sent  -12.5 TRX") } == true }

        history().row("Sent  -12.5 TRX").performClick()
        // Waits until the addresses, the hash and the status are all bound, so the assertions
        // below read a fully populated list.
        waitFor { activity.shown<TxDetailsFragment>()?.let { details(it).containsAll(listOf("TFriend", me, "tx-hash-1", "Transaction pending")) } == true }

        val screen = activity.shown<TxDetailsFragment>()!!
        val rows = details(screen)
        assertEquals("Sent", screen.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
        // containsAll only checks presence, not order, so labels and values are not tied to each
        // other here.
        assertTrue(rows.toString(), rows.containsAll(listOf("From", me, "To", "TFriend", "Transaction hash", "tx-hash-1")))
        assertTrue(rows.toString(), rows.contains("Transaction pending"))
    }

    /** A transaction's screen arguments, once parcelled (the app in the background), still hold a Cardano ADA value and a memo. */
    @Test
    fun aTransactionKeepsItsOwnDetailsThroughAParcel() {
        // The cast after parcelled fails if the Bundle hands back a plain AdditionalInfo, so the
        // ADA value is checked on the Cardano subtype that was written.
        val cardano = parcelled(CardanoAdditionalInfo("", "addr1me", "addr1friend", "0.17", "tx-hash-2", "Cardano", null, null, "", BigDecimal.ONE, "1.5", "ada"))
        assertEquals(listOf("tx-hash-2", "1.5"), listOf(cardano.hash, (cardano as CardanoAdditionalInfo).adaValue))
        // The same round trip for the extended subtype: its memo "7" must come back beside the
        // hash.
        val withMemo = parcelled(ExtendedAdditionalInfo("", "rMe", "rFriend", null, "tx-hash-3", "XRP", null, null, "", BigDecimal.ONE, true, "xrp", null, "7"))
        assertEquals(listOf("tx-hash-3", "7"), listOf(withMemo.hash, (withMemo as ExtendedAdditionalInfo).memo))
    }

    /** The entry declares Java serialization too: a Bitcoin fee-bump entry is written and read back whole. */
    @Test
    fun aTransactionEntryGoesThroughJavaSerialization() {
        // The fee-bump entry holds a raw transaction with one previous output worth TEN; after
        // deserialization that value is reached again through cyleVanInfo.
        val raw = BumpFeeTx("tx-hash-4", BtcLikeRawTx("0200", listOf(BtcLikeRawTx.PrevOutput("bc1me", BigInteger.TEN))), BigInteger.ONE)
        val info = AdditionalInfo("", "bc1me", "bc1friend", null, "tx-hash-4", "Bitcoin", null, null, "", BigDecimal.ONE, "btc", true, raw)
        val tx = TransactionViewModel("Sent", "Sent", "", "", TransactionType.SEND, 0L, null, null, BigDecimal.ONE, "-1", "",
            info, null, "BTC", true, TransactionViewModel.TransactionStatus.PendingStatus("Pending", 0), "btc")
        // writeObject throws NotSerializableException if any object reachable from tx is not
        // Serializable, so this line alone fails when some nested type lacks it.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(tx) }.toByteArray()

        // readObject rebuilds the whole object graph, including the nested status and fee-bump
        // objects checked below.
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as TransactionViewModel
        assertEquals(listOf("tx-hash-4", "Pending", BigInteger.TEN), listOf(read.additionalInfo.hash, read.status.text,
            (read.additionalInfo.cyleVanInfo as BumpFeeTx).rawModel.prevOutputs.single().value))
    }

    /**
     * Wraps info in a successful SEND view model whose asset id is copied from info, passes it
     * through the screen's arguments Bundle and a Parcel, and returns the AdditionalInfo read
     * back.
     */
    private fun parcelled(info: AdditionalInfo): AdditionalInfo {
        val tx = TransactionViewModel("Sent", "Sent", "", "", TransactionType.SEND, 0L, null, null, BigDecimal("1.5"), "-1.5", "",
            info, null, "", true, TransactionViewModel.TransactionStatus.SuccessStatus("Done", 0), info.assetId)
        val parcel = Parcel.obtain()
        // requireArguments throws if txDetailsScreen built the fragment without arguments.
        txDetailsScreen(tx).requireArguments().writeToParcel(parcel, 0)
        // Writing leaves the parcel's position at its end; without rewinding to 0,
        // createFromParcel would read nothing written.
        parcel.setDataPosition(0)
        // The class loader lets the recreated Bundle find the app's Parcelable classes when
        // getParcelable unparcels them.
        val arguments = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }

        // The untyped getParcelable overload is deprecated from Android 13 onward, hence the
        // suppression.
        @Suppress("DEPRECATION")
        return arguments.getParcelable<TransactionItem>(ARG_TRANSACTION)!!.additionalInfo
    }

    /**
     * Reads the details list's visible texts without the empty ones, as used both for waiting and
     * for asserting.
     */
    private fun details(screen: TxDetailsFragment) =
        screen.requireView().findViewById<RecyclerView>(R.id.list).shownTexts().filter { it.isNotEmpty() }
}
