/*
 * Describes one Bitcoin transaction for display and passes it between Android components as a
 * Parcelable. Amounts are kept in base units as BigInteger and turned into coin units by dividing
 * by 10^8. writeToParcel and createFromParcel must handle the same fields in the same order; enums
 * travel as their names and big numbers as Serializable.
 */
package wallet.bitcoin2

import address.AddressType
import address.BtcLikeRawTx
import android.os.Parcel
import android.os.Parcelable
import app.base.BaseTransaction
import app.base.TransactionType
import app.bundle.formatTrimmed
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class TransactionDetails(
    override val hash: String,
    val value: BigInteger,
    override val coinShortName: String,
    override val selectedFiatName: String,
    override val selectedFiatValue: BigDecimal,
    val time: Long,
    override var addressFrom: String,
    override var addressTo: String,
    val addressType: AddressType,
    var fee: BigInteger,
    var rawModel: BtcLikeRawTx?,
    override var feeFiat: BigDecimal,
    override val confirmations: BigInteger,
    override val type: TransactionType,
    override val selectedFiatSymbol: String,
    override var walletId: String,
    override val darkIconUrl: String,
    override val lightIconUrl: String,
    override val blockchain: String,
    override val assetId: String,
    val description: String
) : BaseTransaction(
    time,
    addressFrom,
    addressTo,
    confirmations,
    type,
    coinShortName,
    selectedFiatName,
    selectedFiatValue,
    selectedFiatSymbol,
    walletId,
    lightIconUrl,
    darkIconUrl,
    feeFiat,
    hash,
    blockchain,
    assetId,
    description
),
    Parcelable {
    /**
     * Exact division by 10^8: for value 150000000 the amount is 1.5. Calling divide with no scale
     * is fine here because dividing by a power of ten always gives a terminating result.
     */
    override val amount: BigDecimal
        get() = BigDecimal(value).divide(BigDecimal.TEN.pow(8))

    /**
     * Floors the fee to 8 decimals in coin units and then formats it with formatTrimmed(0, 7); for
     * fee 2250 the quotient is 0.00002250.
     */
    override val formattedFee: String
        get() = BigDecimal(fee).divide(BigDecimal.TEN.pow(8), 8, RoundingMode.FLOOR).formatTrimmed(0, 7)

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format, so any reordering or addition must be mirrored in
     * createFromParcel, or every later field is read wrongly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(hash)
            writeSerializable(value)
            writeString(coinShortName)
            writeString(selectedFiatName)
            writeSerializable(selectedFiatValue)
            writeLong(time)
            writeString(addressFrom)
            writeString(addressTo)
            writeString(addressType.name)
            writeSerializable(fee)
            // rawModel may be null; writeParcelable records the null, so readParcelable returns
            // null on the other side.
            writeParcelable(rawModel, flags)
            writeSerializable(feeFiat)
            writeSerializable(confirmations)
            writeString(type.name)
            writeString(selectedFiatSymbol)
            writeString(walletId)
            writeString(darkIconUrl)
            writeString(lightIconUrl)
            writeString(blockchain)
            writeString(assetId)
            writeString(description)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetails> = TransactionDetailsCreator()
    }

    class TransactionDetailsCreator : Parcelable.Creator<TransactionDetails> {
        override fun createFromParcel(parcel: Parcel): TransactionDetails {
            // Reads in exactly the write order. The !! asserts that a non-null string was written,
            // and valueOf throws if an enum name is not a constant of that enum.
            return TransactionDetails(
                hash = parcel.readString()!!,
                value = parcel.readSerializable() as BigInteger,
                coinShortName = parcel.readString()!!,
                selectedFiatName = parcel.readString()!!,
                selectedFiatValue = parcel.readSerializable() as BigDecimal,
                time = parcel.readLong(),
                addressFrom = parcel.readString()!!,
                addressTo = parcel.readString()!!,
                addressType = AddressType.valueOf(parcel.readString()!!),
                fee = parcel.readSerializable() as BigInteger,
                rawModel = parcel.readParcelable<BtcLikeRawTx>(TransactionDetails::class.java.classLoader),
                feeFiat = parcel.readSerializable() as BigDecimal,
                confirmations = parcel.readSerializable() as BigInteger,
                type = TransactionType.valueOf(parcel.readString()!!),
                selectedFiatSymbol = parcel.readString()!!,
                walletId = parcel.readString()!!,
                darkIconUrl = parcel.readString()!!,
                lightIconUrl = parcel.readString()!!,
                blockchain = parcel.readString()!!,
                assetId = parcel.readString()!!,
                description = parcel.readString()!!
            )
        }

        /**
         * Builds arrays for Parcelable lists; every slot starts null.
         */
        override fun newArray(size: Int): Array<TransactionDetails?> = arrayOfNulls(size)
    }
}
