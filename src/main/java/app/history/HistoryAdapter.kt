package app.history

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.BuyTransactionViewModel
import app.alerts.model.ExchangeTransactionItem
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.filters.CarouselParameterModel
import app.history2.AmountListAdapter
import app.history2.BaseAction
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ViewPlaceholderItemBinding

/**
 * The history list's rows ([HistoryItems]): grey placeholder blocks while the history loads, then
 * the filter chips (a row of chips, each with its remove icon), a dated header per day and a row per transaction (its kind and signed amount,
 * its status and time; a tap opens it), and the empty row. The rows are plain views made here.
 */
class HistoryAdapter(private val listener: Listener) : RecyclerView.Adapter<HistoryAdapter.RowHolder>() {

    /** The screen that shows the list. */
    interface Listener {
        /** A transaction's row was tapped. */
        fun onTransactionClick(transaction: TransactionItem)

        /** A filter chip's remove icon was tapped. */
        fun onRemoveCarouselParameterClicked(parameter: CarouselParameterModel)
    }

    private var items: List<Any?> = emptyList()

    /** Shows [list], diffed against the rows shown before (equal rows stay as they are). */
    fun submitList(list: List<*>) {
        val old = items
        val new = list.toList()
        items = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
        }).dispatchUpdatesTo(this)
    }

    fun setItems(list: List<*>) = submitList(list)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HistoryItems.Item -> PLACEHOLDER
        is HistoryItems.ListItem.Transaction.Row -> TRANSACTION
        is HistoryItems.ListItem.Service.Filters -> CHIPS
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val view: View = when (viewType) {
            PLACEHOLDER -> return Holder(ViewPlaceholderItemBinding.inflate(LayoutInflater.from(context), parent, false)).apply {
                ui.placeholder.root.layoutParams.height = (48 * density).toInt()
                ui.placeholder.root.setBackgroundColor(Color.LTGRAY)
            }
            TRANSACTION -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding / 2, padding, padding / 2)
                addView(TextView(context).apply { id = R.id.title })
                addView(TextView(context).apply { id = R.id.subtitle })
            }
            CHIPS -> RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = AmountListAdapter(listener::onRemoveCarouselParameterClicked, context)
            }
            else -> TextView(context).apply { setPadding(padding, padding, padding, padding / 2) }
        }
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is HistoryItems.ListItem.Transaction.Row -> {
                val tx = item.transaction
                // A purchase (TxViewModelMapper's buy row) and an exchange order show what was paid and what is received.
                val amount = when (tx) {
                    is TransactionViewModel -> tx.amountString
                    is BuyTransactionViewModel -> listOf(tx.firstLine, tx.secondLine).joinToString("  ")
                    is ExchangeTransactionItem -> listOfNotNull(tx.fromName, tx.toName).joinToString("  ")
                    else -> ""
                }
                view.findViewById<TextView>(R.id.title).text = listOf(tx.title, amount).filter { it.isNotEmpty() }.joinToString("  ")
                // A confirmations badge shows its count ("1 of 6 confirmations"), the others their text.
                val status = (tx.status as? TransactionViewModel.TransactionStatus.ConfirmationStatus)?.confirmationText ?: tx.status.text
                view.findViewById<TextView>(R.id.subtitle).text = listOf(status, tx.date).joinToString(" · ")
                view.setOnClickListener { listener.onTransactionClick(tx) }
            }
            is HistoryItems.ListItem.Header.Title -> (view as TextView).apply {
                text = item.text
                typeface = Typeface.DEFAULT_BOLD
            }
            is HistoryItems.ListItem.Service.Filters -> {
                val chips = item.chips.filterIsInstance<BaseAction>()
                ((view as RecyclerView).adapter as AmountListAdapter).submitList(chips)
                // A filters row without applied filters takes no room.
                view.visibility = if (chips.isEmpty()) View.GONE else View.VISIBLE
            }
            is HistoryItems.ListItem.Service.Empty -> (view as TextView).apply {
                setText(R.string.history_empty)
                typeface = Typeface.DEFAULT
            }
            else -> Unit
        }
        // A filters row without applied filters takes no room.
        if (view is TextView && getItemViewType(position) == TEXT) view.visibility = if (view.text.isEmpty()) View.GONE else View.VISIBLE
    }

    open class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /** The filter chips' row over its [ui] binding; taps on a chip's remove icon go to [listener] (app.media.DeferredInit kind 1 makes its chip adapter). */
    class CarouselHolder(val listener: Listener, val ui: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(ui.root)

    /** A loading row over its placeholder block's [ui] binding, whose block pulses (app.media.DeferredAnimationBuilder kind 2). */
    class Holder(val ui: ViewPlaceholderItemBinding) : RowHolder(ui.root)

    private companion object {
        const val PLACEHOLDER = 0
        const val TRANSACTION = 1
        const val TEXT = 2
        const val CHIPS = 3
    }
}
