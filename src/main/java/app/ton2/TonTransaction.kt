/*
 * Holds one transaction for display, keeping raw integer amounts with their decimal count and
 * turning them into decimals when read. Most display properties are passed up to BaseTransaction
 * and also kept here; equals, hashCode and toString all cover the same nineteen constructor
 * properties. The object moves between Android components as a Parcelable, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order and with matching
 * types.
 */
package app.ton2

import android.os.Parcel
import android.os.Parcelable
import app.bundle.formatTrimmed
import java.math.BigDecimal
import java.math.BigInteger
import transaction.BaseTransaction
import transaction.TransactionType

/**
 * value and fee are in the smallest unit and decimals says how far to shift them; BaseTransaction
 * gets the remaining properties in its own argument order, which differs from this constructor's.
 */
class TonTransaction(
    private val value: BigInteger,
    private val fee: BigInteger,
    private val decimals: Int,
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
    override val darkIconUrl: String,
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
     * Shifts the decimal point instead of dividing, so nothing is rounded: value 1500000000 with
     * decimals 9 gives 1.500000000, recomputed on each access.
     */
    override val amount: BigDecimal get() {
        return value.toBigDecimal().movePointLeft(decimals)
    }

    /**
     * The fee uses the same decimals as the amount before formatTrimmed turns it into text; fee
     * 5000000 with decimals 9 becomes 0.005000000 first.
     */
    override val formattedFee: String get() {
        return fee.toBigDecimal().movePointLeft(decimals).formatTrimmed(0, 7)
    }

    /**
     * Compares every constructor property, including the private raw amounts, and does not call
     * the superclass equals; BigDecimal fields compare by value and scale, so 1.0 and 1.00 are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TonTransaction) return false

        if (value != other.value) return false
        if (fee != other.fee) return false
        if (decimals != other.decimals) return false
        if (hash != other.hash) return false
        if (coinShortName != other.coinShortName) return false
        if (selectedFiatName != other.selectedFiatName) return false
        if (selectedFiatValue != other.selectedFiatValue) return false
        if (date != other.date) return false
        if (addressFrom != other.addressFrom) return false
        if (addressTo != other.addressTo) return false
        if (feeFiat != other.feeFiat) return false
        if (confirmations != other.confirmations) return false
        if (selectedFiatSymbol != other.selectedFiatSymbol) return false
        if (type != other.type) return false
        if (walletId != other.walletId) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (blockchain != other.blockchain) return false
        if (assetId != other.assetId) return false

        return true
    }

    /**
     * Folds the same properties as equals with multiplier 31, letting Int overflow wrap, so
     * objects equal under equals always hash alike; decimals is added as is since it is already an
     * Int.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = value.hashCode()
        result = prime * result + fee.hashCode()
        result = prime * result + decimals
        result = prime * result + hash.hashCode()
        result = prime * result + coinShortName.hashCode()
        result = prime * result + selectedFiatName.hashCode()
        result = prime * result + selectedFiatValue.hashCode()
        result = prime * result + date.hashCode()
        result = prime * result + addressFrom.hashCode()
        result = prime * result + addressTo.hashCode()
        result = prime * result + feeFiat.hashCode()
        result = prime * result + confirmations.hashCode()
        result = prime * result + selectedFiatSymbol.hashCode()
        result = prime * result + type.hashCode()
        result = prime * result + walletId.hashCode()
        result = prime * result + darkIconUrl.hashCode()
        result = prime * result + lightIconUrl.hashCode()
        result = prime * result + blockchain.hashCode()
        result = prime * result + assetId.hashCode()

        return result
    }

    override fun toString(): String {
        return "TonTransaction(" +
            "value=$value, " +
            "fee=$fee, " +
            "decimals=$decimals, " +
            "hash=$hash, " +
            "coinShortName=$coinShortName, " +
            "selectedFiatName=$selectedFiatName, " +
            "selectedFiatValue=$selectedFiatValue, " +
            "date=$date, " +
            "addressFrom=$addressFrom, " +
            "addressTo=$addressTo, " +
            "feeFiat=$feeFiat, " +
            "confirmations=$confirmations, " +
            "selectedFiatSymbol=$selectedFiatSymbol, " +
            "type=$type, " +
            "walletId=$walletId, " +
            "darkIconUrl=$darkIconUrl, " +
            "lightIconUrl=$lightIconUrl, " +
            "blockchain=$blockchain, " +
            "assetId=$assetId" +
            ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format: createFromParcel reads in exactly this sequence, so adding,
     * removing or moving a field needs the same change there. BigInteger and BigDecimal go through
     * Java serialization, and flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(value)
        dest.writeSerializable(fee)
        dest.writeInt(decimals)
        dest.writeString(hash)
        dest.writeString(coinShortName)
        dest.writeString(selectedFiatName)
        dest.writeSerializable(selectedFiatValue)
        dest.writeLong(date)
        dest.writeString(addressFrom)
        dest.writeString(addressTo)
        dest.writeSerializable(feeFiat)
        dest.writeSerializable(confirmations)
        dest.writeString(selectedFiatSymbol)
        // The enum is stored by its name, so renaming a TransactionType constant breaks parcels
        // written under the old name.
        dest.writeString(type.name)
        dest.writeString(walletId)
        dest.writeString(darkIconUrl)
        dest.writeString(lightIconUrl)
        dest.writeString(blockchain)
        dest.writeString(assetId)
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, and a companion object with
     * this name supplies it.
     */
    companion object CREATOR : Parcelable.Creator<TonTransaction> {
        override fun createFromParcel(parcel: Parcel): TonTransaction {

            // Each cast relies on the writer's order; a mismatch throws ClassCastException. The !!
            // on strings holds because writeToParcel only writes non-null String properties.
            val value = parcel.readSerializable() as BigInteger
            val fee = parcel.readSerializable() as BigInteger
            val decimal = parcel.readInt()
            val hash = parcel.readString()!!
            val coinName = parcel.readString()!!
            val fiatName = parcel.readString()!!
            val fiatValue = parcel.readSerializable() as BigDecimal
            val date = parcel.readLong()
            val addressFrom = parcel.readString()!!
            val addressTo = parcel.readString()!!
            val feeFiat = parcel.readSerializable() as BigDecimal
            val confirmations = parcel.readSerializable() as BigInteger
            val fiatSymbol = parcel.readString()!!
            // valueOf throws IllegalArgumentException when the stored name no longer matches a
            // constant.
            val type = TransactionType.valueOf(parcel.readString()!!)
            val walletId = parcel.readString()!!
            val darkIconUrl = parcel.readString()!!
            val lightIconUrl = parcel.readString()!!
            val blockchain = parcel.readString()!!
            val assetId = parcel.readString()!!

            return TonTransaction(
                value = value,
                fee = fee,
                decimals = decimal,
                hash = hash,
                coinShortName = coinName,
                selectedFiatName = fiatName,
                selectedFiatValue = fiatValue,
                date = date,
                addressFrom = addressFrom,
                addressTo = addressTo,
                feeFiat = feeFiat,
                confirmations = confirmations,
                selectedFiatSymbol = fiatSymbol,
                type = type,
                walletId = walletId,
                darkIconUrl = darkIconUrl,
                lightIconUrl = lightIconUrl,
                blockchain = blockchain,
                assetId = assetId
            )
        }

        /**
         * Required by Parcelable.Creator for arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TonTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
