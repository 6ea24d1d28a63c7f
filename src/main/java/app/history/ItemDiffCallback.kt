/*
 * Tells RecyclerView's DiffUtil which history rows are the same item and whether their contents
 * changed. Contents use the new item's isSameAs, and identity uses the row kind or the id.
 */
package app.history

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {

    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
        return newItem.isSameAs(oldItem)
    }

    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
        // Any two Pending, Failed, Header or Footer rows count as the same item whatever their
        // ids. Mixed subtypes within TransactionItem or Section are different items.
        return if(newItem is HistoryItem.TransactionItem && oldItem is HistoryItem.TransactionItem) {
            if(newItem is HistoryItem.TransactionItem.Pending && oldItem is HistoryItem.TransactionItem.Pending){
                true
            } else if(newItem is HistoryItem.TransactionItem.Failed && oldItem is HistoryItem.TransactionItem.Failed){
                true
            } else {
                false
            }
        } else if(newItem is HistoryItem.Section && oldItem is HistoryItem.Section) {
            if(newItem is HistoryItem.Section.Header && oldItem is HistoryItem.Section.Header) {
                true
            } else if(newItem is HistoryItem.Section.Footer && oldItem is HistoryItem.Section.Footer) {
                true
            } else {
                false
            }
        } else {
            newItem.id == oldItem.id
        }
    }

}
