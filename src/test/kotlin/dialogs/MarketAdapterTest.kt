package dialogs

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pricechange.PriceChangeLabels
import app.pricechange.PriceChangePercentsModel
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The market list: a coin card shows its name, price and 24h change; a tap picks that coin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketAdapterTest {

    @Test
    fun cardsShowTheCoinAndReportTheTappedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val picked = ArrayList<MarketListItem>()
        val adapter = MarketAdapter({ picked.add(it) }, {})
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(1080, 1920)) })
        val labels = PriceChangeLabels()
        val btc = MarketListItem(listOf("btc"), 1, "Bitcoin", "BTC", "$97,000.00",
            PriceChangePercentsModel.PriceChangeFactory.fromChange(2.5f, labels), null, "", "", null)
        val eth = MarketListItem(listOf("eth"), 1027, "Ethereum", "ETH", "$3,400.00",
            PriceChangePercentsModel.PriceChangeFactory.fromChange(-1.25f, labels), null, "", "", null)

        adapter.submitList(listOf(btc, eth))
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("$97,000.00", first.findViewById<TextView>(R.id.price).text.toString())
        assertEquals("2.50%", first.findViewById<TextView>(R.id.growth24h).text.toString())
        assertEquals("1.25%", second.findViewById<TextView>(R.id.growth24h).text.toString())

        second.performClick()
        assertEquals(listOf(eth), picked)
    }
}
