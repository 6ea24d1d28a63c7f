package bottomsheet.navigator

import android.widget.TextView
import app.event.UiEvent
import app.testing.row
import app.testing.showInList
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.fragment.Message

/** The bottom-sheet navigator's rows (FAB sheet): each shows its label, and a tap hands that row's message to the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigatorAdapterTest {

    @Test
    fun rowsShowTheirLabelAndHandOnTheirMessage() {
        val handed = ArrayList<Message>()
        val adapter = NavigatorAdapter { handed.add(it) }
        val receive = NavItem(R.drawable.ic_method_scan, R.string.accept, UiEvent.ReceiveClicked("w1"))
        val send = NavItem(R.drawable.ic_method_send, R.string.send, UiEvent.SendClicked("w1", null))

        val list = showInList(adapter) { adapter.submitList(listOf(receive, send)) }

        assertEquals("Accept", list.row(0).findViewById<TextView>(R.id.label).text.toString())
        assertEquals("Send", list.row(1).findViewById<TextView>(R.id.label).text.toString())
        list.row(1).performClick()
        assertEquals(listOf<Message>(UiEvent.SendClicked("w1", null)), handed)
    }
}
