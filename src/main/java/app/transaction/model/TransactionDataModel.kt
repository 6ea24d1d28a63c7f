/*
 * Holds one transaction's hash, time, parties, amounts and confirmation state for a wallet, with
 * amount and fee nullable.
 */
package app.transaction.model

import java.math.BigInteger

data class TransactionDataModel(
    val hash: String,
    val timestamp: Long,
    val amount: BigInteger?,
    val fee: BigInteger?,
    val addressFrom: String,
    val addressTo: String,
    val assetId: String,
    val isConfirmed: Boolean,
    val walletId: String,
)
