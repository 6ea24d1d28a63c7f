/*
 * Hosts the main screen's action sheet in a bare activity that records every message handed to it,
 * then checks the sheet's rows and its first tap. The sheet is added with zero bottom padding and
 * a dismiss listener. Its list is measured and laid out by hand so that view holders exist, and
 * the row labels are compared with the app's strings. Tapping the first row must both dismiss the
 * sheet and pass a receive event with no asset up to the host. waitUntil pumps the main looper
 * between checks.
 */
package bottomsheet.navigator

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.event.UiEvent
import app.navigation.MessageHandler
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.fragment.Message

/** The main screen's action sheet (FAB): with no wallet yet it offers Receive, Buy/Sell and Airdrop; a tap closes it and hands the action up. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetNavigatorScreenTest {

    /**
     * The sheet hands its actions up through MessageHandler. This host only collects them and
     * reports each one as handled, because ArrayList.add returns true.
     */
    class HostActivity : AppCompatActivity(), MessageHandler {
        val handled = ArrayList<Message>()
        override fun handleMessage(message: Message): Boolean = handled.add(message)
    }

    @Test
    fun aFreshWalletSheetOffersReceiveBuyAndAirdropAndHandsTheTapUp() {
        AndroidKeyStoreStandIn.install()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        var dismissed = false
        val sheet = BottomSheetNavigatorScreen().apply {
            arguments = bundleOf("args_bottom_padding" to 0)
            dismissListener = object : BottomSheetNavigatorScreen.DismissListener { override fun onDismiss() { dismissed = true } }
        }
        // commitNow adds the sheet synchronously, so requireView on the next line already has a
        // view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet, "BottomSheetNavigatorScreen").commitNow()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its rows;
        // without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        // Every adapter position needs a laid-out holder here; a row outside the laid-out area
        // would make the !! throw.
        val labels = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.label).text.toString() }
        assertEquals(listOf(host.getString(R.string.accept), host.getString(R.string.buy_sell), host.getString(R.string.airdrop)), labels)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { host.handled.isNotEmpty() }
        assertTrue(dismissed)
        // ReceiveClicked carries null because the tapped action is not tied to any asset.
        assertEquals(listOf<Message>(UiEvent.ReceiveClicked(null)), host.handled)
    }

    /** Runs the main looper until [done] (the wallet lookup runs off the main thread). */
    private fun waitUntil(done: () -> Boolean) {
        var rounds = 0
        // Gives up after 500 rounds of about 10 ms each, roughly five seconds, without failing
        // itself; the assertions that follow then report the miss.
        while (!done() && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
