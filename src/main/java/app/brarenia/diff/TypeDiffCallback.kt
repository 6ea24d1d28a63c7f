package app.brarenia.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diffing for a list of mixed row kinds (app.fee.AccountStateBinder's nested list): rows of one class are the same
 * row, and their contents are the same when the rows are equal.
 */
class TypeDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem.javaClass == newItem.javaClass

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
