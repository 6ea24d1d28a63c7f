package app.math

import java.math.BigInteger

internal data class DbBchTransactionModel(
	val transactionHash: String,
	val credentialId: Int,
	val addressType: String,
	val value: BigInteger,
	val date: Long,
	val addressFrom: String,
	val addressTo: String,
	val fee: BigInteger,
	val confirmations: BigInteger,
	val typeTx: Int,
	val walletId: String
) {
	/**
	 * No-argument constructor filling every field with an empty string, zero or BigInteger.ZERO.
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
