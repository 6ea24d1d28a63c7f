package app.bitcoin

import app.transaction.TransactionDto
import app.transaction.TransactionType
import java.math.BigInteger

/**
 * One history entry of an extended key's sync (the item syncByXpub sums): the stored [transaction], the [blockHeight] of the
 * block that holds it (0 or below while it waits in the mempool) and its signed effect on the wallet's balance.
 */
class AddressTransaction(val transaction: TransactionDto, val blockHeight: BigInteger) {
    /** What the transaction added to the wallet: a receive counts plus, a send (amount and fee) minus, an unknown one nothing. */
    val value: BigInteger
        get() = when (transaction.type) {
            TransactionType.SEND, TransactionType.SEND_PENDING -> transaction.value.negate()
            TransactionType.RECEIVE, TransactionType.RECEIVE_PENDING -> transaction.value
            else -> BigInteger.ZERO
        }
}
