/*
 * Defines the Room entity for table wallets_ltc, one row per credential and address type. It
 * stores balance, block height, last sync time and in/out index counters.
 */
package app.db.ltc

import androidx.room.Entity
import androidx.room.TypeConverters
import converters.BigIntegerConverter
import java.math.BigInteger

@Entity(
    tableName = "wallets_ltc",
    primaryKeys = ["credentialId", "addressType"]
)
/**
 * Block height and balance are BigInteger, so Room stores them through BigIntegerConverter.
 */
@TypeConverters(BigIntegerConverter::class)
data class DbLtcWalletEntity(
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
    @JvmField val description: String,
    @JvmField val walletId: String,
    @JvmField val assetId: String
)
