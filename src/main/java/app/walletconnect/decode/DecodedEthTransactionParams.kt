/*
 * Resolved transaction fields built by TransactionParamsBuilder; nonce, gasPrice and both
 * fee-market fields may be null.
 */
package app.walletconnect.decode

import java.math.BigInteger

data class DecodedEthTransactionParams(
    val from: String,
    val to: String,
    val data: String,
    val nonce: BigInteger?,
    val gasPrice: BigInteger?,
    val gasLimit: BigInteger,
    val value: BigInteger,
    val maxPriorityFeePerGas: BigInteger?,
    val maxFeePerGas: BigInteger?
)
