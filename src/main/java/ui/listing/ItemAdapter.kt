/*
 * Shows a RecyclerView list with two kinds of rows: plain text prompts and labelled toggle rows.
 * getItemViewType reads each item's viewType id, onCreateViewHolder turns id 1 into a text holder
 * and id 2 into a switch holder, and onBindViewHolder passes the item to that holder. Each holder
 * ignores items that are not its own model type. Toggle changes go to a SwitchCheckListener built
 * with this adapter and the row's model.
 */
package ui.listing

import io.noone.androidwallet.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.inflater
import app.notifications2.TransactionFilterHandler
import app.transactions.TransactionsPromptRvModel
import app.transactions.TransactionsSwitcherRvModel
import databinding.InfoTextBinding as ConstraintBodyBinding
import io.noone.androidwallet.databinding.ViewControlSwitcherBinding as ToggleRowBinding

class ItemAdapter(val listener: TransactionFilterHandler) :
    ListAdapter<ListItem, ItemAdapter.BaseHolder>(ItemDiffCallback()) {

    /**
     * The base bind does nothing, so a holder that does not override it keeps its view as
     * inflated.
     */
    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(item: ListItem) {}
    }

    inner class TextHolder(val binding: ConstraintBodyBinding) : BaseHolder(binding.root) {
        override fun bind(item: ListItem) {
            if (item !is TransactionsPromptRvModel) return
            binding.text.text = item.text
        }
    }

    inner class SwitchHolder(val binding: ToggleRowBinding) : BaseHolder(binding.root) {
        override fun bind(item: ListItem) {
            if (item !is TransactionsSwitcherRvModel) return
            val currentLayout = binding.root
            // The background drawable follows the row's place in its group: SINGLE for a lone row,
            // then FIRST, MIDDLE and LAST for a run of rows.
            when (item.orientation) {
                ListItemOrientation.SINGLE -> currentLayout.setBackgroundResource(R.drawable.list_single_rounded)
                ListItemOrientation.FIRST -> currentLayout.setBackgroundResource(R.drawable.list_first_rounded)
                ListItemOrientation.MIDDLE -> currentLayout.setBackgroundResource(R.drawable.list_middle_rounded)
                ListItemOrientation.LAST -> currentLayout.setBackgroundResource(R.drawable.list_last_rounded)
            }
            binding.label.text = item.title
            binding.toggle.apply {
                // Recycled views still hold the previous item's listeners, so they are cleared
                // before isChecked is set; otherwise setting the state would report a change for
                // the old item.
                setOnCheckedChangeListener(null)
                binding.root.setOnClickListener(null)
                isChecked = item.isSwitched
                // A tap anywhere on the row flips the toggle, which then fires the checked-change
                // listener attached on the next line.
                binding.root.setOnClickListener { toggle() }
                setOnCheckedChangeListener(SwitchCheckListener(this@ItemAdapter, item))
            }
        }
    }

    override fun submitList(list: List<ListItem>?) {
        // A fresh ArrayList is passed each time because ListAdapter ignores a submit of the same
        // list instance, so a caller that edits one list and resubmits it would see no update.
        super.submitList(list?.let { ArrayList(list) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // These ids must match the values of ListItem.viewType.id, and SpacingDecoration relies on
        // the same ids; any other id throws.
        return when (viewType) {
            1 -> {
                TextHolder(
                    ConstraintBodyBinding.inflate(parent.inflater, parent, false)
                )
            }
            2 -> {
                SwitchHolder(
                    ToggleRowBinding.inflate(parent.inflater, parent, false)
                )
            }
            else -> throw IllegalAccessError("uncorrected recycler view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.id
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
