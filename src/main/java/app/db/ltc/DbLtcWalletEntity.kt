package app.db.ltc

import androidx.room.Entity
import androidx.room.TypeConverters
import converters.BigIntegerConverter
import java.math.BigInteger

/**
 * One wallet row per credential and address type pair.
 */
@Entity(
    tableName = "wallets_ltc",
    primaryKeys = ["credentialId", "addressType"]
)
/**
 * Converters must map BigInteger, since blockHeight and balance have no built-in column type.
 */
@TypeConverters(BigIntegerConverter::class)
data class DbLtcWalletEntity(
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
    val description: String,
    val walletId: String,
    val assetId: String
)
