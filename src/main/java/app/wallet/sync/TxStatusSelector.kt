/*
 * Reads a transaction item's status by casting it to TransactionViewModel, so any other item type
 * throws ClassCastException.
 */
package app.wallet.sync

import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel

class TxStatusSelector : Function1<TransactionItem, Any?> {
    override fun invoke(txVM: TransactionItem): Any? {
        return (txVM as TransactionViewModel).status
    }
}
