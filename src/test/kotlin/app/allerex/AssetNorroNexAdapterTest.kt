package app.allerex

import android.view.View
import android.widget.TextView
import app.list.BaseViewHolder
import app.testing.row
import app.testing.showInList
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The asset network selector's list: each network row shows its name, description and balance, and a tap picks that network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until App lands (start part)
class AssetNorroNexAdapterTest {

    @Test
    fun rowsShowTheirNetworkAndReportTheTappedOne() {
        val picked = ArrayList<AssetNorroNexItemRvModel>()
        val adapter = AssetNorroNexAdapter { picked.add(it) }
        val erc20 = AssetNorroNexItemRvModel("usdt-eth", null, null, "Ethereum", "ERC-20", "12.5 USDT")
        val trc20 = AssetNorroNexItemRvModel("usdt-trx", null, null, "Tron", null, null)

        val list = showInList(adapter) { adapter.submitList(listOf(erc20, trc20)) }

        val first = list.row(0)
        val second = list.row(1)
        assertEquals("Ethereum", first.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("12.5 USDT", first.findViewById<TextView>(R.id.balance).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<TextView>(R.id.description).visibility)
        assertEquals(View.GONE, second.findViewById<TextView>(R.id.description).visibility) // no description: hidden

        second.performClick()
        assertEquals(listOf(trc20), picked)
    }

    /** A row the list binds again to a network without a balance shows no balance, not the earlier network's. */
    @Test
    fun aRowBoundAgainToANetworkWithoutBalanceShowsNone() {
        val adapter = AssetNorroNexAdapter { }
        val list = showInList(adapter) {
            adapter.submitList(listOf(AssetNorroNexItemRvModel("usdt-eth", null, null, "Ethereum", null, "12.5 USDT"),
                AssetNorroNexItemRvModel("usdt-trx", null, null, "Tron", null, null)))
        }
        val holder = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        adapter.onBindViewHolder(holder, 1)
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.balance).text.toString())
    }
}
