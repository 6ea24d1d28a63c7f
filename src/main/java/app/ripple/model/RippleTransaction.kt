package app.ripple.model

import java.math.BigInteger

/**
 * One XRP ledger transaction of the wallet's account as the proxy reports it: amounts in drops,
 * timestamp in milliseconds, applied is false for a validated transaction that failed.
 */
class RippleTransaction(
    val addressFrom: String,
    val timestamp: Long,
    val amount: BigInteger,
    val fee: BigInteger,
    val type: TransactionType,
    val hash: String,
    val addressTo: String,
    val assetId: String,
    val validated: Boolean,
    val ledgerIndex: Long?,
    val applied: Boolean,
    val destinationTag: Long? = null,
) {
    /** rawType is the ledger's TransactionType name. */
    enum class TransactionType(val rawType: String) {
        PAYMENT("Payment"),
        ACCOUNT_DELETE("AccountDelete"),
    }
}
