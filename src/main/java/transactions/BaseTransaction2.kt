package transactions

import app.media.ImageUrls
import app.transaction.TransactionType

/**
 * An entry of the history list that is not a chain transaction of a wallet (a buy order): when it
 * happened, its kind, its id and its icon.
 */
abstract class BaseTransaction2(
    open val timestamp: Long,
    open val txType: TransactionType,
    val txId: String,
    val txIcon: ImageUrls
) {
    /** The status the history shows for this entry (app.transactions.ui.TransactionFormatter's labels); a buy order its own. */
    open val displayType: TransactionDisplayType
        get() = if (txType == TransactionType.BUY) TransactionDisplayType.PURCHASE else TransactionDisplayType.OTHER
}
