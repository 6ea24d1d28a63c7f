/*
 * Models one transaction for BaseTransaction, keeping the raw value and fee as integers scaled by
 * 10^18 and turning them into decimals only when amount or formattedFee is read. Parcelable is
 * written by hand. writeToParcel emits the fields in constructor order, and CREATOR reads them
 * back positionally in that same order, so the two lists must always change together.
 * BaseTransaction receives an empty feeFormatted, while formattedFee computes the fee text from
 * fee.
 */
package app.wallet11

import android.os.Parcel
import android.os.Parcelable
import app.bundle.formatTrimmed
import app.transaction.BaseTransaction
import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

data class XdcTransactionEntity(
    override val coinShortName: String,
    override val selectedFiatName: String,
    override val selectedFiatValue: BigDecimal,
    override val selectedFiatSymbol: String,
    override val date: Long,
    override val addressFrom: String,
    override val addressTo: String,
    override val confirmations: BigInteger,
    override val walletId: String,
    override val hash: String,
    val value: BigInteger,
    val input: String,
    val typeTx: TransactionType,
    val fee: BigInteger,
    override val feeFiat: BigDecimal,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override val blockchain: String,
    override val assetId: String
) : BaseTransaction(
    date = date,
    addressFrom = addressFrom,
    addressTo = addressTo,
    confirmations = confirmations,
    type = typeTx,
    coinShortName = coinShortName,
    selectedFiatName = selectedFiatName,
    selectedFiatValue = selectedFiatValue,
    selectedFiatSymbol = selectedFiatSymbol,
    walletId = walletId,
    lightIconUrl = lightIconUrl,
    darkIconUrl = darkIconUrl,
    feeFiat = feeFiat,
    hash = hash,
    blockchain = blockchain,
    assetId = assetId,
    feeFormatted = "",
), Parcelable {
    override val amount: BigDecimal get() {
        // Divides exactly by 10^18, then rounds up to 8 places. For example, value 1 gives 1E-18,
        // which the ceiling rounding turns into 0.00000001.
        return BigDecimal(value).divide(BigDecimal.TEN.pow(18)).setScale(8, BigDecimal.ROUND_CEILING)
    }

    override val formattedFee: String get() {
        // Unlike amount, the fee is rounded down at 8 places during the division itself. For
        // example, fee 1234567891234567890 becomes 1.23456789.
        val feeDecimal = BigDecimal(fee).divide(BigDecimal.TEN.pow(18), 8, BigDecimal.ROUND_FLOOR)
        return feeDecimal
            .formatTrimmed(0, 7)
    }

    override fun describeContents(): Int = 0

    /**
     * This sequence is the wire format CREATOR expects. The BigInteger and BigDecimal fields go
     * through Java serialization rather than strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coinShortName)
        parcel.writeString(selectedFiatName)
        parcel.writeSerializable(selectedFiatValue)
        parcel.writeString(selectedFiatSymbol)
        parcel.writeLong(date)
        parcel.writeString(addressFrom)
        parcel.writeString(addressTo)
        parcel.writeSerializable(confirmations)
        parcel.writeString(walletId)
        parcel.writeString(hash)
        parcel.writeSerializable(value)
        parcel.writeString(input)
        // The enum is stored by its name and restored with TransactionType.valueOf, which throws
        // if the name no longer matches a constant.
        parcel.writeString(typeTx.name)
        parcel.writeSerializable(fee)
        parcel.writeSerializable(feeFiat)
        parcel.writeString(lightIconUrl)
        parcel.writeString(darkIconUrl)
        parcel.writeString(blockchain)
        parcel.writeString(assetId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XdcTransactionEntity>
                = object : Parcelable.Creator<XdcTransactionEntity> {
            override fun createFromParcel(parcel: Parcel): XdcTransactionEntity {
                // Arguments are read in exactly the order writeToParcel wrote them. Each cast
                // throws if a read yields null or a value of another type.
                return XdcTransactionEntity(
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString() as String,
                    parcel.readLong(),
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readSerializable() as BigInteger,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readSerializable() as BigInteger,
                    parcel.readString() as String,
                    TransactionType.valueOf(parcel.readString() as String),
                    parcel.readSerializable() as BigInteger,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                )
            }

            override fun newArray(size: Int): Array<XdcTransactionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
