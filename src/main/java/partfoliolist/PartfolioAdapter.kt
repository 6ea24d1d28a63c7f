/*
 * Lists portfolio assets in a RecyclerView, one platform two-line row per asset, with no layout of
 * its own. Callers submit whole lists; ListAdapter diffs each new list against the old one and
 * rebinds only rows that changed.
 */
package partfoliolist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** One asset of the portfolio: its name, the amount held and that amount's fiat value. */
data class PartfolioItem(val id: String, val name: String, val amount: String, val fiatValue: String)

/** The portfolio screen's list (ui.PartfolioFragment): a two-line row per asset. */
class PartfolioAdapter : ListAdapter<PartfolioItem, PartfolioAdapter.ItemViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(android.R.id.text1)
        private val value: TextView = view.findViewById(android.R.id.text2)

        fun bind(item: PartfolioItem) {
            name.text = item.name
            // The second line joins the amount and its fiat value with a middle dot, e.g. amount
            // "0.5" and value "$30,000" show as "0.5 · $30,000".
            value.text = "${item.amount} · ${item.fiatValue}"
        }
    }

    private object Diff : DiffUtil.ItemCallback<PartfolioItem>() {
        /**
         * Rows are matched by id, so a renamed or revalued asset keeps its row and is rebound;
         * content equality is the data class's, over all four fields.
         */
        override fun areItemsTheSame(oldItem: PartfolioItem, newItem: PartfolioItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PartfolioItem, newItem: PartfolioItem) = oldItem == newItem
    }
}
