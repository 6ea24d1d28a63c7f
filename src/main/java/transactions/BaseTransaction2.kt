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
)
