/*
 * Defines the Room entity for table transactions_ltc. One row per transaction hash is allowed for
 * each credential and address type pair. Its BigInteger fields pass through BigIntegerConverter.
 */
package app.db.ltc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import converters.BigIntegerConverter
import java.math.BigInteger

/**
 * The three-column primary key means a duplicate hash under the same credential and address type
 * collides with the existing row.
 */
@Entity(
    tableName = "transactions_ltc",
    primaryKeys = ["credentialId", "addressType", "transactionHash"]
)
@TypeConverters(BigIntegerConverter::class)
data class DbLtcTransactionEntity(
    @ColumnInfo(defaultValue = "")
    @JvmField val transactionHash: String,
    @JvmField val credentialId: Int,
    @JvmField val addressType: String,
    @ColumnInfo(defaultValue = "0")
    @JvmField val value: BigInteger,
    @ColumnInfo(defaultValue = "0")
    @JvmField val date: Long,
    @JvmField val addressFrom: String,
    @JvmField val addressTo: String,
    @ColumnInfo(defaultValue = "0")
    @JvmField val fee: BigInteger,      // комиссия
    @ColumnInfo(defaultValue = "0")
    @JvmField val confirmations: BigInteger,
    @JvmField val typeTx: Int,
    @ColumnInfo(defaultValue = "")
    @JvmField val walletId: String
) {
    /**
     * This no-argument constructor sets every string to empty and every number to zero.
     */
    constructor() : this(
        transactionHash = "", credentialId = 0, addressType = "",
        value = BigInteger.ZERO, date = 0, addressFrom = "",
        addressTo = "", fee = BigInteger.ZERO,
        confirmations = BigInteger.ZERO, typeTx = 0, walletId = ""
    )
}
