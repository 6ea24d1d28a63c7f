/*
 * Models one ERC-20 token transfer for display and for passing between Android components. The
 * constructor forwards the shared fields to BaseTransaction, while the class itself keeps the
 * token-specific raw value, decimals, fee in smallest units, rawTx, chainId and native currency
 * name. amount and formattedFee derive display numbers from those raw BigIntegers on every read.
 * copy changes only rawTx, equals and hashCode cover every constructor field, and writeToParcel
 * and CREATOR must keep the same field order for a parcel to round-trip.
 */
package app.transaction3

import android.os.Parcel
import android.os.Parcelable
import app.bundle.formatTrimmed
import transaction.BaseTransaction
import transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * All values are fixed at construction. For amount, value 1500000 with decimals 6 divides by 10^6
 * to 1.5, and setScale(8, FLOOR) then gives 1.50000000. Dividing by a power of ten always
 * terminates, so the unscaled divide does not throw, but a negative decimals makes BigDecimal.pow
 * throw ArithmeticException. formattedFee divides by 10^18 whatever decimals holds, so fee
 * 21000000000000 becomes 0.00002100 before formatTrimmed is applied.
 */
class Erc20TokenTransaction(
    override val hash: String,
    val contractAddress: String,
    val value: BigInteger,
    val decimals: Int,
    override val coinShortName: String,
    override val selectedFiatName: String,
    override val selectedFiatValue: BigDecimal,
    override val date: Long,
    override val addressFrom: String,
    override val addressTo: String,
    val fee: BigInteger,
    val rawTx: String,
    override val feeFiat: BigDecimal,
    override val confirmations: BigInteger,
    override val selectedFiatSymbol: String,
    override val type: TransactionType,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override val walletId: String,
    override val blockchain: String,
    override val assetId: String,
    val chainId: Long,
    val nativeCurrencyShortname: String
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
    hash = hash,
    blockchain,
    assetId,
    "",
), Parcelable {

    /** The same transfer with [rawTx] (the sync attaches the signed form kept for a transfer this wallet sent). */
    fun copy(rawTx: String = this.rawTx) = Erc20TokenTransaction(
        hash, contractAddress, value, decimals, coinShortName, selectedFiatName, selectedFiatValue, date, addressFrom, addressTo,
        fee, rawTx, feeFiat, confirmations, selectedFiatSymbol, type, lightIconUrl, darkIconUrl, walletId, blockchain, assetId,
        chainId, nativeCurrencyShortname,
    )

    // Raw token value scaled down by the token's decimals
    override val amount: BigDecimal
        get() = BigDecimal(value).divide(BigDecimal.TEN.pow(decimals)).setScale(8, RoundingMode.FLOOR)

    // Fee is held in the smallest unit with 18 decimals
    override val formattedFee: String
        get() = BigDecimal(fee).divide(BigDecimal.TEN.pow(18), 8, RoundingMode.FLOOR).formatTrimmed(0, 7)

    /**
     * Compares every constructor parameter one by one, rawTx included, so a copy with a different
     * rawTx is unequal to its source. selectedFiatValue and feeFiat use BigDecimal.equals, which
     * also compares scale, so 1.0 and 1.00 count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Erc20TokenTransaction) return false

        if (hash != other.hash) return false
        if (contractAddress != other.contractAddress) return false
        if (value != other.value) return false
        if (decimals != other.decimals) return false
        if (coinShortName != other.coinShortName) return false
        if (selectedFiatName != other.selectedFiatName) return false
        if (selectedFiatValue != other.selectedFiatValue) return false
        if (date != other.date) return false
        if (addressFrom != other.addressFrom) return false
        if (addressTo != other.addressTo) return false
        if (fee != other.fee) return false
        if (rawTx != other.rawTx) return false
        if (feeFiat != other.feeFiat) return false
        if (confirmations != other.confirmations) return false
        if (selectedFiatSymbol != other.selectedFiatSymbol) return false
        if (type != other.type) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (walletId != other.walletId) return false
        if (blockchain != other.blockchain) return false
        if (assetId != other.assetId) return false
        if (chainId != other.chainId) return false
        if (nativeCurrencyShortname != other.nativeCurrencyShortname) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with the usual multiply-by-31 step,
     * so equal objects hash alike; a field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = hash.hashCode()
        result = 31 * result + contractAddress.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + decimals
        result = 31 * result + coinShortName.hashCode()
        result = 31 * result + selectedFiatName.hashCode()
        result = 31 * result + selectedFiatValue.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + addressFrom.hashCode()
        result = 31 * result + addressTo.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + rawTx.hashCode()
        result = 31 * result + feeFiat.hashCode()
        result = 31 * result + confirmations.hashCode()
        result = 31 * result + selectedFiatSymbol.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + lightIconUrl.hashCode()
        result = 31 * result + darkIconUrl.hashCode()
        result = 31 * result + walletId.hashCode()
        result = 31 * result + blockchain.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + chainId.hashCode()
        result = 31 * result + nativeCurrencyShortname.hashCode()
        return result
    }

    /**
     * Lists every constructor field as name=value pairs, rawTx included.
     */
    override fun toString(): String {
        return "EvmErc20TokenTransaction(hash=$hash, contractAddress=$contractAddress, value=$value, decimals=$decimals, coinShortName=$coinShortName, selectedFiatName=$selectedFiatName, selectedFiatValue=$selectedFiatValue, date=$date, addressFrom=$addressFrom, addressTo=$addressTo, fee=$fee, rawTx=$rawTx, feeFiat=$feeFiat, confirmations=$confirmations, selectedFiatSymbol=$selectedFiatSymbol, type=$type, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, walletId=$walletId, blockchain=$blockchain, assetId=$assetId, chainId=$chainId, nativeCurrencyShortname=$nativeCurrencyShortname)"
    }

    /**
     * Zero because the parcel carries no file descriptors, only strings, numbers and serialized
     * values.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, and createFromParcel reads them back by position, so any
     * change to the order, count or write method here must be mirrored there, or later fields read
     * the wrong data or fail their casts. BigInteger and BigDecimal go through writeSerializable
     * because Parcel has no direct writer for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(hash)
            writeString(contractAddress)
            writeSerializable(value)
            writeInt(decimals)
            writeString(coinShortName)
            writeString(selectedFiatName)
            writeSerializable(selectedFiatValue)
            writeLong(date)
            writeString(addressFrom)
            writeString(addressTo)
            writeSerializable(fee)
            writeString(rawTx)
            writeSerializable(feeFiat)
            writeSerializable(confirmations)
            writeString(selectedFiatSymbol)
            // Stored as the enum constant's name, so renaming a TransactionType constant makes
            // older parcels fail in valueOf.
            writeString(type.name)
            writeString(lightIconUrl)
            writeString(darkIconUrl)
            writeString(walletId)
            writeString(blockchain)
            writeString(assetId)
            writeLong(chainId)
            writeString(nativeCurrencyShortname)
        }
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the static CREATOR field when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Erc20TokenTransaction> {

        /**
         * Reads in exactly the order writeToParcel wrote. Each readString()!! throws
         * NullPointerException on a null string, each as cast throws ClassCastException if the
         * serialized object has another type, and TransactionType.valueOf throws
         * IllegalArgumentException for an unknown name.
         */
        override fun createFromParcel(parcel: Parcel): Erc20TokenTransaction =
            Erc20TokenTransaction(
                hash = parcel.readString()!!,
                contractAddress = parcel.readString()!!,
                value = parcel.readSerializable() as BigInteger,
                decimals = parcel.readInt(),
                coinShortName = parcel.readString()!!,
                selectedFiatName = parcel.readString()!!,
                selectedFiatValue = parcel.readSerializable() as BigDecimal,
                date = parcel.readLong(),
                addressFrom = parcel.readString()!!,
                addressTo = parcel.readString()!!,
                fee = parcel.readSerializable() as BigInteger,
                rawTx = parcel.readString()!!,
                feeFiat = parcel.readSerializable() as BigDecimal,
                confirmations = parcel.readSerializable() as BigInteger,
                selectedFiatSymbol = parcel.readString()!!,
                type = TransactionType.valueOf(parcel.readString()!!),
                lightIconUrl = parcel.readString()!!,
                darkIconUrl = parcel.readString()!!,
                walletId = parcel.readString()!!,
                blockchain = parcel.readString()!!,
                assetId = parcel.readString()!!,
                chainId = parcel.readLong(),
                nativeCurrencyShortname = parcel.readString()!!,
            )

        /**
         * Gives Parcel a typed array of nulls that it fills when reading lists of these.
         */
        override fun newArray(size: Int): Array<Erc20TokenTransaction?> = arrayOfNulls(size)
    }
}
