package app.ui.click

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.R

/** A TRON resource (bandwidth or energy) of the resources screen: available of total, that share, what is delegated. */
data class TronResourceItem(val title: String, val total: String, val available: String, val percent: Int, val frozen: String)

/** The resources screen's last row: the link to what resources are, shown when there is one. */
data class InfoItem(val showInfo: Boolean)

/**
 * The TRON resources list (TronResourcesFragment): a row per [TronResourceItem], then the [InfoItem] row, whose tap
 * runs [onInfoClick]. Rows are plain views built here (title, "available / total", a bar of the share, delegated).
 */
class TronResourceAdapter(private val onInfoClick: () -> Any) : ListAdapter<Any, RecyclerView.ViewHolder>(Diff) {

    override fun getItemViewType(position: Int): Int = if (getItem(position) is TronResourceItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return if (viewType == 0) ResourceHolder(row) else InfoHolder(row, onInfoClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ResourceHolder -> holder.bind(getItem(position) as TronResourceItem)
            is InfoHolder -> holder.bind(getItem(position) as InfoItem)
        }
    }

    private class ResourceHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        private val title = TextView(row.context).also(row::addView)
        private val amounts = TextView(row.context).also(row::addView)
        private val bar = ProgressBar(row.context, null, android.R.attr.progressBarStyleHorizontal).also(row::addView)
        private val frozen = TextView(row.context).also(row::addView)

        @SuppressLint("SetTextI18n")
        fun bind(item: TronResourceItem) {
            title.text = item.title
            amounts.text = "${item.available} / ${item.total}"
            bar.max = 100
            bar.progress = item.percent
            frozen.text = item.frozen
        }
    }

    private class InfoHolder(row: LinearLayout, onInfoClick: () -> Any) : RecyclerView.ViewHolder(row) {
        private val link = TextView(row.context).also(row::addView).apply {
            setText(R.string.general_more_info)
            setOnClickListener { onInfoClick() }
        }

        fun bind(item: InfoItem) {
            link.visibility = if (item.showInfo) View.VISIBLE else View.GONE
        }
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem::class == newItem::class && (oldItem !is TronResourceItem || oldItem.title == (newItem as TronResourceItem).title)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
