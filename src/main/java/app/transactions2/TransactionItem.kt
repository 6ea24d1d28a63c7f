package app.transactions2

import java.math.BigInteger

/**
 * One transfer of a Tron transaction as the sync stores it: TRX (name null) or a TRC-10/TRC-20
 * token (name = token id / contract), amount and fee in the smallest unit, timestamp in ms.
 */
data class TransactionItem(
    val from: String,
    val to: String,
    val amount: BigInteger,
    val name: String?,
    val kind: Kind,
    val fee: BigInteger,
    val isConfirmed: Boolean,
    val txId: String,
    val timestamp: Long,
    val energy: Long,
) {
    enum class Kind { TRX, TRC10, TRC20 }
}
