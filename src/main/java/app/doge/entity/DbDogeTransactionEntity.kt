/*
 * Immutable record of one transaction; every field has a default of an empty string, 0 or
 * BigInteger.ZERO, so an instance can be built with no arguments, and amounts, fee and
 * confirmations are BigInteger.
 */
package app.doge.entity

import java.math.BigInteger

data class DbDogeTransactionEntity(
    @JvmField val transactionHash: String = "",
    @JvmField val credentialId: Int = 0,
    @JvmField val addressType: String = "",
    @JvmField val value: BigInteger = BigInteger.ZERO,
    @JvmField val date: Long = 0,
    @JvmField val addressFrom: String = "",
    @JvmField val addressTo: String = "",
    @JvmField val fee: BigInteger = BigInteger.ZERO,
    @JvmField val confirmations: BigInteger = BigInteger.ZERO,
    @JvmField val typeTx: Int = 0,
    @JvmField val walletId: String = ""
)
