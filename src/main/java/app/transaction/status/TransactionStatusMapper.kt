/*
 * Maps a transaction to a numeric status code from one user's point of view. A transaction is
 * failed unless its status is 1; otherwise it is send or receive depending on the user's role.
 */
package app.transaction.status

import app.transactions2.Transaction
import transaction.TransactionType

object TransactionStatusMapper {
    fun toStatusCode(transfer: Transaction, userId: String): Int {
        return when {
            // Any status other than 1 yields FAILED before the parties are checked. A transfer in
            // which the user is neither sender nor receiver still counts as RECEIVE.
            transfer.status != 1 -> TransactionType.FAILED
            transfer.sender == userId -> TransactionType.SEND
            transfer.receiver == userId -> TransactionType.RECEIVE
            else -> TransactionType.RECEIVE
        }.code
    }
}
