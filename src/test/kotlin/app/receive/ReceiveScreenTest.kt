package app.receive

import androidx.recyclerview.widget.RecyclerView
import app.event.UiEvent
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.shownTexts
import testkit.signInWithTronWallet

/** The action sheet's Receive for a TRON wallet: the receive screen shows the wallet, its address (with the QR code) and Share. */
@RunWith(RobolectricTestRunner::class)
class ReceiveScreenTest {

    @Test
    fun theReceiveScreenShowsTheWalletsAddress() {
        val account = signInWithTronWallet()
        val me = account.address
        val activity = openMainScreen(R.id.token_tab)

        // What the sheet's Receive row hands up for the wallet.
        activity.handleMessage(UiEvent.ReceiveClicked(account.walletId))
        var rows = emptyList<String>()
        waitFor {
            val screen = activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment
            rows = screen?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty().filter { it.isNotBlank() }
            rows.contains(me)
        }
        assertEquals(listOf("Tron", me), rows.filter { it == "Tron" || it == me })
    }
}
