/*
 * An immutable transaction record whose properties are plain Java fields. The amounts, fee and
 * confirmations are BigIntegers.
 */
package app.math

import java.math.BigInteger

data class BchTransactionRecord(
	@JvmField val transactionHash: String,
	@JvmField val credentialId: Int,
	@JvmField val addressType: String,
	@JvmField val value: BigInteger,
	@JvmField val date: Long,
	@JvmField val addressFrom: String,
	@JvmField val addressTo: String,
	@JvmField val fee: BigInteger,
	@JvmField val confirmations: BigInteger,
	@JvmField val typeTx: Int,
	@JvmField val walletId: String
) {
	/**
	 * A no-argument constructor that sets every field to an empty string or zero.
	 */
	constructor() : this(
		"",
		0,
		"",
		BigInteger.ZERO,
		0,
		"",
		"",
		BigInteger.ZERO,
		BigInteger.ZERO,
		0,
		""
	)
}
