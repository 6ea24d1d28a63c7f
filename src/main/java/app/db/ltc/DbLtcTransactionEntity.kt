package app.db.ltc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import converters.BigIntegerConverter
import java.math.BigInteger

/**
 * A wallet's rows are keyed by credential and address type, so one transaction hash may appear
 * once per address type of the same credential.
 */
@Entity(
    tableName = "transactions_ltc",
    primaryKeys = ["credentialId", "addressType", "transactionHash"]
)
@TypeConverters(BigIntegerConverter::class)
data class DbLtcTransactionEntity(
    @ColumnInfo(defaultValue = "")
    val transactionHash: String,
    val credentialId: Int,
    val addressType: String,
    @ColumnInfo(defaultValue = "0")
    val value: BigInteger,
    @ColumnInfo(defaultValue = "0")
    val date: Long,
    val addressFrom: String,
    val addressTo: String,
    @ColumnInfo(defaultValue = "0")
    val fee: BigInteger,      // комиссия
    @ColumnInfo(defaultValue = "0")
    val confirmations: BigInteger,
    val typeTx: Int,
    @ColumnInfo(defaultValue = "")
    val walletId: String
) {
    /**
     * No-argument constructor filling every column with the same defaults the column annotations
     * declare.
     */
    constructor() : this(
        transactionHash = "", credentialId = 0, addressType = "",
        value = BigInteger.ZERO, date = 0, addressFrom = "",
        addressTo = "", fee = BigInteger.ZERO,
        confirmations = BigInteger.ZERO, typeTx = 0, walletId = ""
    )
}
