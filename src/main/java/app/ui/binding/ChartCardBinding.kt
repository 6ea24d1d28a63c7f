/*
 * Finds each view of the balance chart card once, while the binding is built, and keeps it as a
 * field; inflate builds the card from its layout and wraps the new root. The loading and error
 * areas are ViewBinding objects rather than views.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.LineChart
import io.noone.androidwallet.R

/** The views of the statistics list's balance chart card (R.layout.chart_card) that app.statistic.BalanceChartViewHolder binds. */
class ChartCardBinding(val rootView: View) : ViewBinding {
    /**
     * These lookups run in the constructor, so the root passed in must already hold the card's
     * views.
     */
    val balanceText: TextView = rootView.findViewById(R.id.balance_text)
    val selectedDateText: TextView = rootView.findViewById(R.id.selected_date_text)
    val changeContainer: View = rootView.findViewById(R.id.change_container)
    val changeIcon: ImageView = rootView.findViewById(R.id.change_icon)
    val fiatChangeText: TextView = rootView.findViewById(R.id.fiat_change_text)
    val separator: View = rootView.findViewById(R.id.separator)
    val percentChangeText: TextView = rootView.findViewById(R.id.percent_change_text)
    val maxBalanceText: TextView = rootView.findViewById(R.id.max_balance_text)
    val minBalanceText: TextView = rootView.findViewById(R.id.min_balance_text)
    val chart: LineChart = rootView.findViewById(R.id.chart)
    val shimmerLayout: ShimmerFrameLayout = rootView.findViewById(R.id.shimmer_layout)
    val noDataText: TextView = rootView.findViewById(R.id.no_data_text)
    /**
     * This lambda is the ViewBinding's getRoot, so every call repeats the lookup instead of
     * caching it and returns whatever view carries the id at that moment.
     */
    val loadingLayout: ViewBinding = ViewBinding { rootView.findViewById(R.id.loading_layout) }
    val errorLayout: ViewBinding = ViewBinding { rootView.findViewById(R.id.error_layout) }
    val periodGroup: RadioGroup = rootView.findViewById(R.id.period_group)
    val dayButton: RadioButton = rootView.findViewById(R.id.period_day)
    val monthButton: RadioButton = rootView.findViewById(R.id.period_month)
    val ytdButton: RadioButton = rootView.findViewById(R.id.period_ytd)
    val allTimeButton: RadioButton = rootView.findViewById(R.id.period_all)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChartCardBinding {
            // Inflating unattached returns the card's own root, which the constructor needs for
            // its lookups; the root is then added by hand. If attachToParent is true but parent is
            // null, the card is left unattached.
            val root = inflater.inflate(R.layout.chart_card, parent, false)
            if (attachToParent) parent?.addView(root)
            return ChartCardBinding(root)
        }
    }
}
