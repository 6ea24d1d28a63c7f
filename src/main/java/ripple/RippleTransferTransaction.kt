/*
 * Records one transfer with its raw integer value and fee plus their decimals, hands the shared
 * display fields to BaseTransaction, and converts to and from an Android Parcel. amount and
 * formattedFee derive decimal figures by shifting the decimal point. The parcel constructor must
 * read the fields in exactly the order writeToParcel writes them.
 */
package ripple

import android.os.Parcel
import android.os.Parcelable
import app.bundle.trimZeroes
import app.transaction.BaseTransaction
import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

/**
 * destinationTag is kept only in this class; BaseTransaction receives the other display fields and
 * an empty string as its last argument.
 */
data class RippleTransferTransaction(

    val value: BigInteger,

    val fee: BigInteger,

    val decimals: Int,

    val destinationTag: String,

    override val hash: String,

    override val coinShortName: String,

    override val selectedFiatName: String,

    override val selectedFiatValue: BigDecimal,

    override val date: Long,

    override val addressFrom: String,

    override val addressTo: String,

    override val feeFiat: BigDecimal,

    override val confirmations: BigInteger,

    override val selectedFiatSymbol: String,

    override val type: TransactionType,

    override val walletId: String,

    /**
     * URL for dark icon
     */
    override val darkIconUrl: String,

    /**
     * URL for light icon
     */
    override val lightIconUrl: String,

    override val blockchain: String,

    override val assetId: String

) : BaseTransaction(
    date,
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
    ""
), Parcelable {
    /**
     * Shifts the fee left by decimals, so 12 with decimals 6 gives 0.000012, then formats it with
     * trimZeroes(0, 7).
     */
    override val formattedFee: String
        get() = fee.toBigDecimal().movePointLeft(decimals)
            .trimZeroes(0, 7)

    /**
     * Same shift for the value: 1500000 with decimals 6 is 1.5.
     */
    override val amount: BigDecimal
        get() = value.toBigDecimal()
            .movePointLeft(decimals)

    /**
     * Reads back what writeToParcel wrote, field by field in the same order; a null string hits !!
     * and throws, and the type is restored from its enum name, so an unknown name makes valueOf
     * throw.
     */
    constructor(parcel: Parcel) : this(
        value = parcel.readSerializable() as BigInteger,
        fee = parcel.readSerializable() as BigInteger,
        decimals = parcel.readInt(),
        destinationTag = parcel.readString()!!,
        hash = parcel.readString()!!,
        coinShortName = parcel.readString()!!,
        selectedFiatName = parcel.readString()!!,
        selectedFiatValue = parcel.readSerializable() as BigDecimal,
        date = parcel.readLong(),
        addressFrom = parcel.readString()!!,
        addressTo = parcel.readString()!!,
        feeFiat = parcel.readSerializable() as BigDecimal,
        confirmations = parcel.readSerializable() as BigInteger,
        selectedFiatSymbol = parcel.readString()!!,
        type = TransactionType.valueOf(parcel.readString()!!),
        walletId = parcel.readString()!!,
        darkIconUrl = parcel.readString()!!,
        lightIconUrl = parcel.readString()!!,
        blockchain = parcel.readString()!!,
        assetId = parcel.readString()!!
    )

    /**
     * The write order is the contract with the parcel constructor, so adding, removing or
     * reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeSerializable(fee)
        parcel.writeInt(decimals)
        parcel.writeString(destinationTag)
        parcel.writeString(hash)
        parcel.writeString(coinShortName)
        parcel.writeString(selectedFiatName)
        parcel.writeSerializable(selectedFiatValue)
        parcel.writeLong(date)
        parcel.writeString(addressFrom)
        parcel.writeString(addressTo)
        parcel.writeSerializable(feeFiat)
        parcel.writeSerializable(confirmations)
        parcel.writeString(selectedFiatSymbol)
        // Stored as the enum's name so the reader can rebuild it with TransactionType.valueOf.
        parcel.writeString(type.name)
        parcel.writeString(walletId)
        parcel.writeString(darkIconUrl)
        parcel.writeString(lightIconUrl)
        parcel.writeString(blockchain)
        parcel.writeString(assetId)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds a Parcelable's creator through the static CREATOR field, which is why the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<RippleTransferTransaction> {
        override fun createFromParcel(parcel: Parcel): RippleTransferTransaction {
            return RippleTransferTransaction(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<RippleTransferTransaction?> {
            return arrayOfNulls(size)
        }
    }


}
