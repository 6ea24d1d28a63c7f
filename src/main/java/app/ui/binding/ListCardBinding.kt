/*
 * Wraps an inflated list_card view and finds its child views by id once, in the constructor;
 * inflate creates the view and the binding together.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chart.DonutChartView
import io.noone.androidwallet.R

/** The views of the statistics list's section card (R.layout.list_card) that app.statistic.ChartViewHolder binds. */
class ListCardBinding(val rootView: View) : ViewBinding {
    val titleText: TextView = rootView.findViewById(R.id.title_text)
    val countText: TextView = rootView.findViewById(R.id.count_text)
    /**
     * This nested binding calls findViewById on each getRoot call instead of once, so it returns
     * whatever view holds that id at that moment.
     */
    val loadingLayout: ViewBinding = ViewBinding { rootView.findViewById(R.id.loading_layout) }
    val detailsView: View = rootView.findViewById(R.id.details_view)
    val donutView: DonutChartView = rootView.findViewById(R.id.donut_view)
    val emptyText: TextView = rootView.findViewById(R.id.empty_text)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
    val detailsButton: View = rootView.findViewById(R.id.details_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListCardBinding {
            // Passing the parent without attaching lets it supply layout params; a null parent
            // with attachToParent true adds nothing.
            val root = inflater.inflate(R.layout.list_card, parent, false)
            if (attachToParent) parent?.addView(root)
            return ListCardBinding(root)
        }
    }
}
