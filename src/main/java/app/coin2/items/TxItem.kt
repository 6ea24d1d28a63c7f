/*
 * Models a transaction list row, which either wraps one transaction or is a loading placeholder;
 * both use the transaction item type.
 */
package app.coin2.items

import app.alerts.model.TransactionItem
import app.coin2.ItemType
import app.list.LoadingItemModel
import app.list.Typed

sealed class TxItem : LoadingItemModel() {

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is TxItem
    }

    override val content: Typed = ItemType.TX

    class TxData(val tx: TransactionItem) : TxItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            // Matches only another data row whose transaction is equal to this one by ==.
            return newItem is TxItem && newItem is TxData && newItem.tx == tx
        }
    }

    data object Loading : TxItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            // Matches only the same loading object, never a data row.
            return newItem is Loading
        }
    }

    /** The loading row under the name the wallet details list (app.wallet.details.CombineFlow) reads. */
    companion object {
        val TxLoading: TxItem get() = Loading
    }
}
