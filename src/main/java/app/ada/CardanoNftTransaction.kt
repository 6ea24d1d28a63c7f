/*
 * Holds one Cardano token transaction as a value object built on BaseTransaction. It shows an
 * amount scaled by decimals, compares and hashes by every constructor field, and crosses Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order, because the Parcel stores no names.
 */
package app.ada

import android.os.Parcel
import android.os.Parcelable
import app.ada.FixedFeeOption.Era as AddressType
import app.tx.BaseTransaction
import app.tx.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

/**
 * All properties are read-only constructor values, so equals, hashCode and the Parcel output stay
 * stable for the object's lifetime.
 */
class CardanoNftTransaction(
    override val hash: String,
    val asset: String,
    val value: BigInteger,
    val adaValue: BigInteger,
    val decimals: Int,
    override val coinShortName: String,
    override val selectedFiatName: String,
    override val selectedFiatValue: BigDecimal,
    override val date: Long,
    override val addressFrom: String,
    override val addressTo: String,
    val addressType: AddressType,
    val fee: BigInteger,
    override val feeFiat: BigDecimal,
    override val type: TransactionType,
    override val selectedFiatSymbol: String,
    override val confirmations: BigInteger,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override val blockchain: String,
    override val assetId: String) :
    BaseTransaction(date,addressFrom,addressTo,confirmations,
                type, coinShortName, selectedFiatName, selectedFiatValue,
                selectedFiatSymbol, "", lightIconUrl, darkIconUrl, feeFiat, hash, blockchain,
        assetId, ""), Parcelable {
    /**
     * Shifts the raw integer value left by decimals and rounds up to 8 places. For example, value
     * 1500000 with decimals 6 gives 1.5, shown as 1.50000000. A negative decimals makes pow throw
     * ArithmeticException.
     */
    override val amount
        get() = BigDecimal(value).divide(10.toBigDecimal().pow(decimals)).setScale(8, BigDecimal.ROUND_CEILING)
    /**
     * The fee is never formatted here; this property is always an empty string, even though fee
     * and feeFiat are stored.
     */
    override val formattedFee = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor field by value. BigDecimal fields use BigDecimal.equals, which
     * also compares scale, so 1.0 and 1.00 count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CardanoNftTransaction) return false

        if (hash != other.hash) return false
        if (asset != other.asset) return false
        if (value != other.value) return false
        if (adaValue != other.adaValue) return false
        if (decimals != other.decimals) return false
        if (coinShortName != other.coinShortName) return false
        if (selectedFiatName != other.selectedFiatName) return false
        if (selectedFiatValue != other.selectedFiatValue) return false
        if (date != other.date) return false
        if (addressFrom != other.addressFrom) return false
        if (addressTo != other.addressTo) return false
        if (addressType != other.addressType) return false
        if (fee != other.fee) return false
        if (feeFiat != other.feeFiat) return false
        if (type != other.type) return false
        if (selectedFiatSymbol != other.selectedFiatSymbol) return false
        if (confirmations != other.confirmations) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (blockchain != other.blockchain) return false
        if (assetId != other.assetId) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, using the usual multiply-by-31 scheme, so equal
     * objects hash alike. A field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = hash.hashCode()
        result = 31 * result + asset.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + adaValue.hashCode()
        result = 31 * result + decimals
        result = 31 * result + coinShortName.hashCode()
        result = 31 * result + selectedFiatName.hashCode()
        result = 31 * result + selectedFiatValue.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + addressFrom.hashCode()
        result = 31 * result + addressTo.hashCode()
        result = 31 * result + addressType.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + feeFiat.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + selectedFiatSymbol.hashCode()
        result = 31 * result + confirmations.hashCode()
        result = 31 * result + lightIconUrl.hashCode()
        result = 31 * result + darkIconUrl.hashCode()
        result = 31 * result + blockchain.hashCode()
        result = 31 * result + assetId.hashCode()
        return result
    }

    /**
     * Lists every constructor field; the derived amount and formattedFee are left out.
     */
    override fun toString(): String {
        return "CardanoNftTransaction(hash=$hash, asset=$asset, value=$value, adaValue=$adaValue, decimals=$decimals, coinShortName=$coinShortName, selectedFiatName=$selectedFiatName, selectedFiatValue=$selectedFiatValue, date=$date, addressFrom=$addressFrom, addressTo=$addressTo, addressType=$addressType, fee=$fee, feeFiat=$feeFiat, type=$type, selectedFiatSymbol=$selectedFiatSymbol, confirmations=$confirmations, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, blockchain=$blockchain, assetId=$assetId)"
    }

    /**
     * Writes the fields in constructor order. The enums go as their names and the BigInteger and
     * BigDecimal fields go as Serializable. Renaming an enum constant breaks reading of previously
     * written parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hash)
        dest.writeString(asset)
        dest.writeSerializable(value)
        dest.writeSerializable(adaValue)
        dest.writeInt(decimals)
        dest.writeString(coinShortName)
        dest.writeString(selectedFiatName)
        dest.writeSerializable(selectedFiatValue)
        dest.writeLong(date)
        dest.writeString(addressFrom)
        dest.writeString(addressTo)
        dest.writeString(addressType.name)
        dest.writeSerializable(fee)
        dest.writeSerializable(feeFiat)
        dest.writeString(type.name)
        dest.writeString(selectedFiatSymbol)
        dest.writeSerializable(confirmations)
        dest.writeString(lightIconUrl)
        dest.writeString(darkIconUrl)
        dest.writeString(blockchain)
        dest.writeString(assetId)
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. A null string fails the !!
     * check with NullPointerException. An unknown enum name makes valueOf throw
     * IllegalArgumentException.
     */
    companion object CREATOR : Parcelable.Creator<CardanoNftTransaction> {
        override fun createFromParcel(parcel: Parcel): CardanoNftTransaction {
            return CardanoNftTransaction(parcel.readString()!!, parcel.readString()!!,
                    parcel.readSerializable() as BigInteger, parcel.readSerializable() as BigInteger,
                    parcel.readInt(), parcel.readString()!!,
                    parcel.readString()!!, parcel.readSerializable() as BigDecimal,
                    parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
                    AddressType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as BigInteger, parcel.readSerializable() as BigDecimal,
                    TransactionType.valueOf(parcel.readString()!!),
                    parcel.readString()!!, parcel.readSerializable() as BigInteger,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<CardanoNftTransaction?> {
            return arrayOfNulls(size)
        }
    }


}
