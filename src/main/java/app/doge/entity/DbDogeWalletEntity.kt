/*
 * Immutable record of one wallet's settings and sync state; credentialId, name, shortName,
 * sorting, description, walletId and assetId have no default and must be passed, while addressType
 * defaults to P2PKH and decimals to 8.
 */
package app.doge.entity

import java.math.BigInteger

data class DbDogeWalletEntity(
    @JvmField val credentialId: Int,
    @JvmField val addressType: String = "P2PKH",
    @JvmField val decimals: Int = 8,
    @JvmField val name: String,
    @JvmField val shortName: String,
    @JvmField val alias: String = "",
    @JvmField val blockHeight: BigInteger = BigInteger.ZERO,
    @JvmField val balance: BigInteger = BigInteger.ZERO,
    @JvmField val sorting: Int,
    @JvmField val lastSyncTime: Long = 0,
    @JvmField val inIndex: Int = 0,
    @JvmField val outIndex: Int = 0,
    @JvmField val description: String,
    @JvmField val walletId: String,
    @JvmField val assetId: String
)
