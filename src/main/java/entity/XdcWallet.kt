package entity

import java.math.BigInteger

/** A row of the xdc_wallets table (columns in table order). */
class XdcWallet(
    @JvmField val credentialId: Int,
    @JvmField val address: String,
    @JvmField val balance: BigInteger,
    @JvmField val decimals: Int,
    @JvmField val blockHeight: BigInteger,
    @JvmField val name: String,
    @JvmField val shortName: String,
    @JvmField val alias: String,
    @JvmField val sorting: Int,
    @JvmField val hidden: Boolean,
    @JvmField val lastSyncTime: Long,
    @JvmField val walletId: String,
    @JvmField val assetId: String,
)
