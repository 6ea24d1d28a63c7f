package app.allerex

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The asset network selector's list: each network row shows its name, description and balance, and a tap picks that network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until App lands (start part)
class AssetNorroNexAdapterTest {

    @Test
    fun rowsShowTheirNetworkAndReportTheTappedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val picked = ArrayList<AssetNorroNexItemRvModel>()
        val adapter = AssetNorroNexAdapter { picked.add(it) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(1080, 1920)) })
        val erc20 = AssetNorroNexItemRvModel("usdt-eth", null, null, "Ethereum", "ERC-20", "12.5 USDT")
        val trc20 = AssetNorroNexItemRvModel("usdt-trx", null, null, "Tron", null, null)

        adapter.submitList(listOf(erc20, trc20))
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Ethereum", first.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("12.5 USDT", first.findViewById<TextView>(R.id.balance).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<TextView>(R.id.description).visibility)
        assertEquals(View.GONE, second.findViewById<TextView>(R.id.description).visibility) // no description: hidden

        second.performClick()
        assertEquals(listOf(trc20), picked)
    }
}
