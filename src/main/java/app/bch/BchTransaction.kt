/*
 * Describes one transaction and carries it across Android parcels, with value and fee held as
 * BigInteger counts that are divided by 10^8 for display and with fiat figures held as BigDecimal.
 * The constructor passes most values up to BaseTransaction and also stores them in its own
 * overriding properties in init. feeFormatted goes up empty, while formattedFee is computed from
 * fee on each read. writeToParcel and CREATOR.createFromParcel write and read the same nineteen
 * fields in one fixed order, so adding or moving a field means changing both. equals and hashCode
 * also cover those nineteen fields.
 */
package app.bch

import address.AddressType
import app.transactions.BaseTransaction
import app.transactions.TransactionType
import android.os.Parcel
import android.os.Parcelable
import app.bundle.formatTrimmed
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class BchTransaction(
    date: Long,
    addressType: AddressType,
    coinShortName: String,
    selectedFiatName: String,
    addressFrom: String,
    addressTo: String,
    selectedFiatSymbol: String,
    walletId: String,
    hash: String,
    lightIconUrl: String,
    darkIconUrl: String,
    blockchain: String,
    assetId: String,
    selectedFiatValue: BigDecimal,
    feeFiat: BigDecimal,
    confirmations: BigInteger,
    value: BigInteger,
    fee: BigInteger,
    type: TransactionType
) : BaseTransaction(
    date = date,
    addressFrom = addressFrom,
    addressTo = addressTo,
    selectedFiatSymbol = selectedFiatSymbol,
    lightIconUrl = lightIconUrl,
    darkIconUrl = darkIconUrl,
    feeFiat = feeFiat,
    assetId = assetId,
    blockchain = blockchain,
    walletId = walletId,
    hash = hash,
    coinShortName = coinShortName,
    selectedFiatName = selectedFiatName,
    confirmations = confirmations,
    type = type,
    feeFormatted = "",
    selectedFiatValue = selectedFiatValue
), Parcelable {
    override fun describeContents(): Int = 0

    /**
     * BigDecimal and BigInteger go through writeSerializable whole, scale included; type and
     * addressType are written as enum names so the reader can restore them through valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeString(coinShortName)
        dest.writeString(selectedFiatName)
        dest.writeSerializable(selectedFiatValue)
        dest.writeLong(date)
        dest.writeString(addressFrom)
        dest.writeString(addressTo)
        dest.writeSerializable(confirmations)
        dest.writeString(type!!.name)
        dest.writeString(selectedFiatSymbol)
        dest.writeString(walletId)
        dest.writeString(hash)
        dest.writeSerializable(value)
        dest.writeString(addressType.name)
        dest.writeSerializable(fee)
        dest.writeSerializable(feeFiat)
        dest.writeString(lightIconUrl)
        dest.writeString(darkIconUrl)
        dest.writeString(blockchain)
        dest.writeString(assetId)
    }

    /**
     * These overrides hold the constructor values directly; init assigns them only after the
     * BaseTransaction constructor has already received the same values.
     */
    override val coinShortName : String
    override val selectedFiatName : String
    override val selectedFiatValue : BigDecimal
    override val date  : Long
    /**
     * addressFrom, addressTo, walletId, fee and feeFiat can be reassigned after construction;
     * since equals and hashCode read them, an instance held as a hash key or in a hash set must
     * not change them while stored.
     */
    override var addressFrom : String
    override var addressTo : String
    override val confirmations  : BigInteger
    override val type : TransactionType
    override val selectedFiatSymbol: String
    override var walletId: String
    override val hash: String
    /**
     * Raw transferred amount before scaling; fee uses the same 10^8 scale, as amount and
     * formattedFee show.
     */
    val value: BigInteger
    val addressType: AddressType
    var fee: BigInteger
    override var feeFiat: BigDecimal
    override val lightIconUrl: String
    override val darkIconUrl: String
    override val blockchain: String
    override val assetId: String

    init {
        this.coinShortName = coinShortName
        this.selectedFiatName = selectedFiatName
        this.selectedFiatValue = selectedFiatValue
        this.date = date
        this.addressFrom = addressFrom
        this.addressTo = addressTo
        this.confirmations = confirmations
        this.type = type
        this.selectedFiatSymbol = selectedFiatSymbol
        this.walletId = walletId
        this.hash = hash
        this.value = value
        this.addressType = addressType
        this.fee = fee
        this.feeFiat = feeFiat
        this.lightIconUrl = lightIconUrl
        this.darkIconUrl = darkIconUrl
        this.blockchain = blockchain
        this.assetId = assetId
    }

    /**
     * Division by 10^8 needs no scale or rounding mode because a power of ten always gives a
     * terminating decimal, e.g. value 150000000 gives 1.5 and value 1 gives 0.00000001.
     */
    override val amount: BigDecimal get() = BigDecimal(value).divide(BigDecimal.TEN.pow(8))

    /**
     * Floors fee / 10^8 to eight decimal places, e.g. fee 12345 becomes 0.00012345, then hands
     * that to formatTrimmed with 0 and 7.
     */
    override val formattedFee: String get() {
        val f = BigDecimal(fee).divide(BigDecimal.TEN.pow(8), 8, RoundingMode.FLOOR)
        return f.formatTrimmed(0, 7)
    }

    /**
     * Compares all nineteen fields; BigDecimal equals is scale-sensitive, so a feeFiat of 1.0 and
     * one of 1.00 count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BchTransaction) return false

        if (coinShortName != other.coinShortName) return false
        if (selectedFiatName != other.selectedFiatName) return false
        if (selectedFiatValue != other.selectedFiatValue) return false
        if (date != other.date) return false
        if (addressFrom != other.addressFrom) return false
        if (addressTo != other.addressTo) return false
        if (confirmations != other.confirmations) return false
        if (type != other.type) return false
        if (selectedFiatSymbol != other.selectedFiatSymbol) return false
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
     * Mixes the same nineteen fields as equals in a multiply-by-31 chain, so equal transactions
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = coinShortName.hashCode()
        result = 31 * result + selectedFiatName.hashCode()
        result = 31 * result + selectedFiatValue.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + addressFrom.hashCode()
        result = 31 * result + addressTo.hashCode()
        result = 31 * result + confirmations.hashCode()
        result = 31 * result + type!!.hashCode()
        result = 31 * result + selectedFiatSymbol.hashCode()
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

    override fun toString(): String {
        return "BchTransaction(coinShortName=$coinShortName, selectedFiatName=$selectedFiatName, selectedFiatValue=$selectedFiatValue, date=$date, addressFrom=$addressFrom, addressTo=$addressTo, confirmations=$confirmations, type=$type, selectedFiatSymbol=$selectedFiatSymbol, walletId=$walletId, hash=$hash, value=$value, addressType=$addressType, fee=$fee, feeFiat=$feeFiat, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, blockchain=$blockchain, assetId=$assetId)"
    }


    companion object CREATOR : Parcelable.Creator<BchTransaction> {
        /**
         * Reads in exactly the writeToParcel order; a null string fails on !!, and a name matching
         * no TransactionType or AddressType constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): BchTransaction {
            val coinShortName = parcel.readString()!!
            val selectedFiatName = parcel.readString()!!
            // readSerializable returns an untyped value, so these casts throw ClassCastException
            // if the read order drifts from the write order and another type sits at this
            // position.
            val selectedFiatValue = parcel.readSerializable() as BigDecimal
            val date = parcel.readLong()
            val addressFrom = parcel.readString()!!
            val addressTo = parcel.readString()!!
            val confirmations = parcel.readSerializable() as BigInteger
            val type = TransactionType.valueOf(parcel.readString()!!)
            val selectedFiatSymbol = parcel.readString()!!
            val walletId = parcel.readString()!!
            val hash = parcel.readString()!!
            val value = parcel.readSerializable() as BigInteger
            val addressType = AddressType.valueOf(parcel.readString()!!)
            val fee = parcel.readSerializable() as BigInteger
            val feeFiat = parcel.readSerializable() as BigDecimal
            val lightIconUrl = parcel.readString()!!
            val darkIconUrl = parcel.readString()!!
            val blockchain = parcel.readString()!!
            val assetId = parcel.readString()!!
                return BchTransaction(
                coinShortName= coinShortName,
                selectedFiatName= selectedFiatName,
                selectedFiatValue = selectedFiatValue,
                date= date,
                addressFrom= addressFrom,
                addressTo= addressTo,
                confirmations= confirmations,
                type= type,
                selectedFiatSymbol= selectedFiatSymbol,
                walletId= walletId,
                hash= hash,
                value= value,
                addressType= addressType,
                fee= fee,
                feeFiat = feeFiat,
                lightIconUrl = lightIconUrl,
                darkIconUrl = darkIconUrl,
                blockchain = blockchain,
                assetId = assetId,
            )
        }

        override fun newArray(size: Int): Array<BchTransaction?> {
           return arrayOfNulls<BchTransaction>(size)
        }
    }


}
