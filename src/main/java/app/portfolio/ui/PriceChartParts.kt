package app.portfolio.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.bundle.formatSigned
import app.coin2.items.GraphItem
import app.list.LoadingItemModel
import app.media.resolveThemeAttr
import app.pricechange.PriceChangeStyle
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import actions2.applyShimmerStyle as styleShimmer

/*
 * The parts of the wallet details' price chart row (PriceChartViewHolder) that it names: the
 * shimmer style, the tap on "refresh", the price shown for a touched point, the chart's touch lock.
 */

/** The colour attribute of a price change's text (its style's colour). */
val PriceChangeStyle.color: Int get() = colorRes

/** A soft grey shimmer of [width] x [height] over [shimmerContainer]. */
fun applyShimmerStyle(shimmerContainer: ShimmerFrameLayout, context: Context, width: Int, height: Int) =
    shimmerContainer.styleShimmer(context, width, height)

/** "Refresh" under a chart whose prices failed to load: the prices are asked for again. */
class ItemClickListener(private val model: LoadingItemModel, private val holder: PriceChartViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (model is GraphItem.Refresh) holder.onChartAction()
    }
}

/** A touched point: its price becomes the title, its time the subtitle (in [textColor]). */
class EntryFormatter(
    private val holder: PriceChartViewHolder,
    private val textColor: Int,
    private val model: GraphItem.Content,
) : (Entry) -> Unit {
    override fun invoke(entry: Entry) {
        val point = model.chartData.prices.firstOrNull { it.timestamp == entry.x } ?: return
        // The touched price as the first commit's charts wrote it (BalanceItemAdapter's chart, CombineFlow's title): formatSigned.
        holder.binding.titleText.text = model.fiatSymbol + formatSigned(point.fiatPrice, false, 7)
        holder.binding.subtitleText.setTextColor(textColor)
        // Its time as the first commit's chart wrote it (BalanceItemAdapter): the price's timestamp is in seconds.
        holder.binding.subtitleText.text = SimpleDateFormat("dd MMMM, HH:mm", Locale.ENGLISH).format(Date(entry.x.toLong() * 1000L))
    }
}

/** No point touched any more: the current price and the period's change again. */
class ChartSelectionListener(private val model: GraphItem.Content, private val holder: PriceChartViewHolder) : () -> Unit {
    override fun invoke() {
        holder.binding.titleText.text = model.fiatPrice
        holder.binding.subtitleText.setTextColor(holder.binding.root.context.resolveThemeAttr(model.growth.style.color))
        holder.binding.subtitleText.text = model.growth.text
    }
}

/** The chart's selection callbacks: a touched point is shown, letting go shows the current price. */
class ChartListenerAdapter(private val onPoint: (Entry) -> Unit, private val onNone: () -> Unit) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) = onPoint(e)
    override fun onNothingSelected() = onNone()
}

/** While a finger is on the chart the list does not take the touch (no scrolling away mid-drag). */
class ChartGestureListener(private val chart: LineChart) : OnChartGestureListener {
    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
        chart.parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
        chart.parent?.requestDisallowInterceptTouchEvent(false)
        chart.highlightValue(null)
    }
}
