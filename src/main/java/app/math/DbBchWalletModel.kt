package app.math

import java.math.BigInteger

/**
 * Wallet row; amounts like blockHeight and balance are BigInteger so large values never overflow.
 */
internal data class DbBchWalletModel(
	val credentialId: Int,
	val addressType: String,
	val decimals: Int,
	val name: String,
	val shortName: String,
	val alias: String,
	val blockHeight: BigInteger,
	val balance: BigInteger,
	val sorting: Int,
	val lastSyncTime: Long,
	val inIndex: Int,
	val outIndex: Int,
	val walletId: String,
	val assetId: String
)
