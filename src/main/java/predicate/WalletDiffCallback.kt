/*
 * Tells DiffUtil that two entries are one item when getOutcome returns the very same instance, and
 * unchanged when matches holds.
 */
package predicate

import androidx.recyclerview.widget.DiffUtil

class WalletDiffCallback : DiffUtil.ItemCallback<Predicate2>() {

    override fun areContentsTheSame(oldItem: Predicate2, newItem: Predicate2): Boolean {
        return oldItem.matches(newItem)
    }

    override fun areItemsTheSame(oldItem: Predicate2, newItem: Predicate2): Boolean {
        return oldItem.getOutcome() === newItem.getOutcome()
    }
}
