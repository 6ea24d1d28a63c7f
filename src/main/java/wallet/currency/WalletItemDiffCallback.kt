/*
 * Lets the list differ match rows: two items are the same only when selection, name and short name
 * all agree.
 */
package wallet.currency

import androidx.recyclerview.widget.DiffUtil

/**
 * Callback for diffing wallet items in RecyclerView
 */
class WalletItemDiffCallback : DiffUtil.ItemCallback<CurrencyItem>() {
    override fun areItemsTheSame(oldItem: CurrencyItem, newItem: CurrencyItem): Boolean =
        oldItem.selected == newItem.selected &&
                oldItem.name == newItem.name &&
                oldItem.shortName == newItem.shortName

    /**
     * This is always true. A change in selection already fails areItemsTheSame, so the row is
     * replaced rather than updated.
     */
    override fun areContentsTheSame(oldItem: CurrencyItem, newItem: CurrencyItem): Boolean =
        true
}
