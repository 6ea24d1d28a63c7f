/*
 * An immutable wallet record with a BigInteger block height and balance. There is no no-argument
 * constructor, so every field must be supplied.
 */
package app.math

import java.math.BigInteger

data class BchWalletRecord(
	@JvmField val credentialId: Int,
	@JvmField val addressType: String,
	@JvmField val decimals: Int,
	@JvmField val name: String,
	@JvmField val shortName: String,
	@JvmField val alias: String,
	@JvmField val blockHeight: BigInteger,
	@JvmField val balance: BigInteger,
	@JvmField val sorting: Int,
	@JvmField val lastSyncTime: Long,
	@JvmField val inIndex: Int,
	@JvmField val outIndex: Int,
	@JvmField val walletId: String,
	@JvmField val assetId: String
)
