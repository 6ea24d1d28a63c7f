/*
 * Diff rules for balance list items: identity comes from isSameAs, and content equality from
 * wallet short names for transfer items or from id identity otherwise.
 */
package app.dalnelia

import androidx.recyclerview.widget.DiffUtil
import app.transfer.items.ActionEventB
import app.transfer.items.TransferItem

class ItemDiffCallback: DiffUtil.ItemCallback<ActionEventB>() {
    /**
     * When true, every pair is compared by id identity (===) only.
     */
    var skipContentCheck = false
    override fun areItemsTheSame(oldItem: ActionEventB, newItem: ActionEventB): Boolean {
        return newItem.isSameAs(oldItem)
    }

    override fun areContentsTheSame(oldItem: ActionEventB, newItem: ActionEventB): Boolean {
        return if (!skipContentCheck && newItem is TransferItem && oldItem is TransferItem) {
            val newWallet = newItem.wallet
            val oldWallet = oldItem.wallet
            // A new transfer item without a wallet always counts as unchanged; with one, the old
            // wallet must exist and match its short name ignoring case.
            if (newWallet == null) {
                true
            } else oldWallet != null && oldWallet.shortName.equals(newWallet.shortName, ignoreCase = true)
        } else {
            newItem.id === oldItem.id
        }
    }
}
