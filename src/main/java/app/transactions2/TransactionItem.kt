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
) : Transaction {
    enum class Kind { TRX, TRC10, TRC20 }

    // The transfer under the names tron.data.SaveTransactionsAction reads it by.
    /** The token's id or contract (null for TRX). */
    val contractAddress: String? get() = name
    val type: Kind get() = kind
    val hash: String get() = txId
    val value: BigInteger get() = amount
    val addressFrom: String get() = from
    val addressTo: String get() = to
    /**
     * The transaction went through: the proxy lists only transactions in a block and gives no failure result
     * (a listed one with no confirmations yet is pending, [isConfirmed]).
     */
    val isSuccess: Boolean get() = true
    override val status: Int get() = if (isSuccess) 1 else 0
    override val sender: String get() = from
    override val receiver: String get() = to

    /** The kinds, under the name SaveTransactionsAction filters by. */
    object TransactionType {
        @JvmField val TRX = Kind.TRX
        @JvmField val TRC20 = Kind.TRC20
    }
}
