/*
 * Holds one transaction of this coin for display and passing around. Its raw value and fee are
 * integers in units of 10^-8, which it turns into a decimal amount and fee text. It extends
 * BaseTransaction with those integers and an address type. It is Parcelable, and its read and
 * write code must handle the same 19 fields in the same order. equals and hashCode cover all 19
 * constructor properties.
 */
package wallet.doge

import android.os.Parcel
import android.os.Parcelable
import app.bundle.formatTrimmed
import transaction.BaseTransaction
import transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class DogeTransaction(

    override val coinShortName: String,
    private val fiatName: String,
    private val fiatValue: BigDecimal,
    override val date: Long,
    override var addressFrom: String,
    override var addressTo: String,
    override val confirmations: BigInteger,
    override val type: TransactionType,
    private val fiatSymbol: String,
    override var walletId: String,
    override val hash: String,
    val value: BigInteger,
    private val addressType: ChainOptions.AddressType,
    var fee: BigInteger,
    override var feeFiat: BigDecimal,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override val blockchain: String,
    override val assetId: String
) : BaseTransaction(
    date = date,
    addressFrom = addressFrom,
    addressTo = addressTo,
    confirmations = confirmations,
    type = type,
    coinShortName = coinShortName,
    selectedFiatName = fiatName,
    selectedFiatValue = fiatValue,
    selectedFiatSymbol = fiatSymbol,
    walletId = walletId,
    lightIconUrl = lightIconUrl,
    darkIconUrl = darkIconUrl,
    feeFiat = feeFiat,
    hash = hash,
    blockchain = blockchain,
    assetId = assetId,
    feeFormatted = ""
), Parcelable {
    /**
     * Dividing by 10^8 always ends, so the exact divide never throws. For example, a value of
     * 150000000 becomes 1.5.
     */
    override val amount: BigDecimal get() = BigDecimal(value).divide(
        BigDecimal.TEN.pow(8)
    )

    /**
     * The fee is cut to 8 decimal places with FLOOR before formatting, so 22600000 becomes
     * 0.22600000.
     */
    override val formattedFee: String get() = BigDecimal(fee).divide(BigDecimal.TEN.pow(8), 8, RoundingMode.FLOOR)
        .formatTrimmed(0, 7)

    /**
     * Reads the values positionally in the exact order writeToParcel writes them, matching the
     * primary constructor's parameters. Enums come back from their names through valueOf, and big
     * numbers through readSerializable.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readSerializable() as BigDecimal,
        parcel.readLong(),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readSerializable() as BigInteger,
        TransactionType.valueOf(parcel.readString() as String),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readSerializable() as BigInteger,
        ChainOptions.AddressType.valueOf(parcel.readString() as String),
        parcel.readSerializable() as BigInteger,
        parcel.readSerializable() as BigDecimal,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String
    )

    /**
     * Changing the order here without the same change in the parcel constructor would read fields
     * into the wrong parameters or fail a cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coinShortName)
        parcel.writeString(fiatName)
        parcel.writeSerializable(fiatValue)
        parcel.writeLong(date)
        parcel.writeString(addressFrom)
        parcel.writeString(addressTo)
        parcel.writeSerializable(confirmations)
        parcel.writeString(type.name)
        parcel.writeString(fiatSymbol)
        parcel.writeString(walletId)
        parcel.writeString(hash)
        parcel.writeSerializable(value)
        parcel.writeString(addressType.name)
        parcel.writeSerializable(fee)
        parcel.writeSerializable(feeFiat)
        parcel.writeString(lightIconUrl)
        parcel.writeString(darkIconUrl)
        parcel.writeString(blockchain)
        parcel.writeString(assetId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Compares every property, including the mutable addressFrom, addressTo, walletId, fee and
     * feeFiat. Changing them alters equality, and hashCode changes with them, so an instance
     * should not be changed while it is a key in a hashed collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DogeTransaction) return false
        if (coinShortName != other.coinShortName) return false
        if (fiatName != other.fiatName) return false
        if (fiatValue != other.fiatValue) return false
        if (date != other.date) return false
        if (addressFrom != other.addressFrom) return false
        if (addressTo != other.addressTo) return false
        if (confirmations != other.confirmations) return false
        if (type != other.type) return false
        if (fiatSymbol != other.fiatSymbol) return false
        if (walletId != other.walletId) return false
        if (hash != other.hash) return false
        if (value != other.value) return false
        if (addressType != other.addressType) return false
        if (fee != other.fee) return false
        if (feeFiat != other.feeFiat) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (blockchain != other.blockchain) return false
        if (assetId != other.assetId) return false
        return true
    }

    /**
     * Combines the same fields as equals with the usual multiplier of 31, so equal objects always
     * have equal hashes.
     */
    override fun hashCode(): Int {
        var result = coinShortName.hashCode()
        result = 31 * result + fiatName.hashCode()
        result = 31 * result + fiatValue.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + addressFrom.hashCode()
        result = 31 * result + addressTo.hashCode()
        result = 31 * result + confirmations.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + fiatSymbol.hashCode()
        result = 31 * result + walletId.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + addressType.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + feeFiat.hashCode()
        result = 31 * result + lightIconUrl.hashCode()
        result = 31 * result + darkIconUrl.hashCode()
        result = 31 * result + blockchain.hashCode()
        result = 31 * result + assetId.hashCode()
        return result
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable mechanism looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DogeTransaction> {

        override fun createFromParcel(parcel: Parcel) = DogeTransaction(
            parcel
        )

        /**
         * Gives Parcel an empty typed array of the requested size for reading arrays of this type.
         */
        override fun newArray(size: Int): Array<DogeTransaction?> = arrayOfNulls(size)
    }

    /** The wallet's address type, readable outside (app.send2.TransactionSendFlow reads it as addressType). */
    val walletAddressType: ChainOptions.AddressType get() = addressType

    override fun toString() = "DogeTransactionEntity(coinShortName=$coinShortName, selectedFiatName=$fiatName, selectedFiatValue=$fiatValue, date=$date, addressFrom=$addressFrom, addressTo=$addressTo, confirmations=$confirmations, type=$type, selectedFiatSymbol=$fiatSymbol, walletId=$walletId, hash=$hash, value=$value, addressType=$addressType$fee$feeFiat, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, blockchain=$blockchain, assetId=$assetId)"
}
