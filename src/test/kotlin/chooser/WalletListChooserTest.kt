package chooser

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.testing.waitFor
import app.wallets.WalletsFragment
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openAlertTypeSheet
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet

/**
 * The wallets chooser (alert-type sheet -> balance) draws the first commit's wallet list: the group row of all wallets, then a row
 * per wallet; a tap on the group row chooses all wallets, a second tap none.
 */
@RunWith(RobolectricTestRunner::class)
class WalletListChooserTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theGroupRowChoosesAllWalletsThenNone() {
        backend.signIn()
        signInWithTronWallet()
        val (activity, sheet) = openAlertTypeSheet()
        sheet.findViewById<View>(R.id.balance_layout).performClick()
        val list = { activity.shown<WalletsFragment>()?.view?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.shownTexts()?.take(4) == listOf("1 wallet", "$ 0", "Tron TRX", "0 TRX") }
        assertEquals("1 wallet", list()!!.shownTexts().first())
        // The group row's total as the first commit wrote it (formatSigned: no trailing zeros, "$ 0" rather than "$ 0.00").
        assertEquals(list()!!.shownTexts().toString(), listOf("1 wallet", "$ 0", "Tron TRX", "0 TRX"), list()!!.shownTexts().take(4))
        val chosen = { list()!!.let { l -> listOf("1 wallet", "Tron TRX").map { l.row(it).findViewById<View>(R.id.checkbox).isSelected } } }
        assertEquals(listOf(false, false), chosen())

        list()!!.row("1 wallet").performClick()
        waitFor { chosen() == listOf(true, true) }
        assertEquals(listOf(true, true), chosen())
        list()!!.row("1 wallet").performClick()
        waitFor { chosen() == listOf(false, false) }
        assertEquals(listOf(false, false), chosen())
    }
}
