/*
 * Binds a wallet row and a text option through BrareNiaAdapter into a list, then checks what each
 * row shows and what a tap reports. The adapter gets a click callback that records identifiers in
 * order. The wallet row is selected and the option is not, so the selection indicator must be
 * visible on one and gone on the other. The option is tapped first, so the recorded order shows
 * that each tap reports its own row's identifier: USD for the option, then btc-1 for the wallet.
 */
package brarenia

import android.view.View
import android.widget.TextView
import app.dalralix.BrareNiaItemRvModel
import app.dalralix.TextSelectorItemRvModel
import app.testing.row
import app.testing.showInList
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The selector list: wallet rows and text options show their data and selection; a tap reports the row's identifier. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrareNiaAdapterTest {

    @Test
    fun rowsShowTheirChoiceAndReportTheTappedOne() {
        val picked = ArrayList<String>()
        val adapter = BrareNiaAdapter(onClick = { picked.add(it) })
        val btc = BrareNiaItemRvModel(walletIdentifier = "btc-1", walletName = "Bitcoin", fiatPrice = "$97,000.00",
            lightIconUrl = null, darkIconUrl = null, selected = true, walletDescription = "0.5 BTC", additionalIcon = null)
        val usd = TextSelectorItemRvModel("USD", "US Dollar", selected = false)

        val list = showInList(adapter) { adapter.submitList(listOf(btc, usd)) }

        // Positions follow the submitted order: 0 is the wallet model and 1 is the text option.
        val wallet = list.row(0)
        val option = list.row(1)
        assertEquals("Bitcoin", wallet.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("$97,000.00", wallet.findViewById<TextView>(R.id.price).text.toString())
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.selected_indicator).visibility)
        assertEquals("US Dollar", option.findViewById<TextView>(R.id.text).text.toString())
        assertEquals(View.GONE, option.findViewById<View>(R.id.selected_indicator).visibility)

        option.performClick()
        wallet.performClick()
        assertEquals(listOf("USD", "btc-1"), picked)
    }
}
