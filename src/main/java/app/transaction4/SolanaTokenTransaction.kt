/*
 * Represents a token transfer: its amount is an integer in the token's smallest unit and its fee
 * an integer in the native currency's smallest unit. Each is scaled by its own decimals count for
 * display. The constructor gives the shared fields to BaseTransaction and also stores them, along
 * with the token-specific ones, in properties that the interface getters read. equals and hashCode
 * cover all twenty-three properties in one shared order, so equal instances always hash alike.
 * writeToParcel and the nested creator define the Parcel format, where position alone identifies
 * each value.
 */
package app.transaction4

import app.bundle.formatTrimmed
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.BigInteger
import transaction.BaseTransaction
import transaction.TransactionType

/**
 * This parameter order is also the parcel read order, because createFromParcel passes its reads
 * straight in as arguments; reordering parameters means reordering writeToParcel too.
 */
class SolanaTokenTransaction(hash: String, coinShortName: String, selectedFiatName: String, selectedFiatValue: BigDecimal, date: Long,
                             addressFrom: String, addressTo: String, feeFiat: BigDecimal, confirmations: BigInteger,
                             selectedFiatSymbol: String, type: TransactionType, lightIconUrl: String, darkIconUrl: String,
                             walletId: String, blockchain: String, assetId: String, contractAddress: String, value: BigInteger,
                             decimals: Int, fee: BigInteger, nativeCurrencyShortname: String, nativeCurrencyDecimals: Int, nativeCurrencyAssetId: String) :
        BaseTransaction(date, addressFrom, addressTo, confirmations, type, coinShortName, selectedFiatName, selectedFiatValue,
                        selectedFiatSymbol, walletId, lightIconUrl, darkIconUrl, feeFiat, hash, blockchain, assetId, ""), Parcelable, SolanaTransactionEntry
{
    override val hash: String
    override val coinShortName: String
    override val selectedFiatName: String
    override val selectedFiatValue: BigDecimal
    override val date: Long
    override val addressFrom: String
    override val addressTo: String
    override val feeFiat: BigDecimal
    override val confirmations: BigInteger
    override val selectedFiatSymbol: String
    override val type: TransactionType
    override val lightIconUrl: String
    override val darkIconUrl: String
    override val walletId: String
    override val blockchain: String
    override val assetId: String
    // This field and those below it are not passed to BaseTransaction; they exist only in this
    // class.
    val contractAddress: String
    // Token amount in the token's smallest unit, scaled by `decimals`.
    val value: BigInteger
    val decimals: Int
    val fee: BigInteger
    // These three describe the currency the fee is paid in; only nativeCurrencyDecimals affects
    // the fee display.
    val nativeCurrencyShortname: String
    val nativeCurrencyDecimals: Int
    val nativeCurrencyAssetId: String

    init
    {
        this.hash = hash
        this.coinShortName = coinShortName
        this.selectedFiatName = selectedFiatName
        this.selectedFiatValue = selectedFiatValue
        this.date = date
        this.addressFrom = addressFrom
        this.addressTo = addressTo
        this.feeFiat = feeFiat
        this.confirmations = confirmations
        this.selectedFiatSymbol = selectedFiatSymbol
        this.type = type
        this.lightIconUrl = lightIconUrl
        this.darkIconUrl = darkIconUrl
        this.walletId = walletId
        this.blockchain = blockchain
        this.assetId = assetId
        this.contractAddress = contractAddress
        this.value = value
        this.decimals = decimals
        this.fee = fee
        this.nativeCurrencyShortname = nativeCurrencyShortname
        this.nativeCurrencyDecimals = nativeCurrencyDecimals
        this.nativeCurrencyAssetId = nativeCurrencyAssetId
    }

    override val timestamp: Long get() = date

    override fun getSenderAddress(): String = addressFrom

    override fun getRecipientAddress(): String = addressTo

    override fun describeContents(): Int = 0

    override fun getAssetIdentifier(): String = assetId

    // Compares every stored property. BigDecimal.equals also checks scale, so fiat values 1.0 and
    // 1.00 make two otherwise identical instances unequal.
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }

        // The class is final, so this check also rules out subclasses and keeps equals symmetric.
        if (other !is SolanaTokenTransaction)
        {
            return false
        }

        // Checks the hash first, so records with different hashes return false before the
        // remaining fields are compared.
        if (hash != other.hash)
        {
            return false
        }

        if (coinShortName != other.coinShortName)
        {
            return false
        }

        if (selectedFiatName != other.selectedFiatName)
        {
            return false
        }

        if (selectedFiatValue != other.selectedFiatValue)
        {
            return false
        }

        if (date != other.date)
        {
            return false
        }

        if (addressFrom != other.addressFrom)
        {
            return false
        }

        if (addressTo != other.addressTo)
        {
            return false
        }

        if (feeFiat != other.feeFiat)
        {
            return false
        }

        if (confirmations != other.confirmations)
        {
            return false
        }

        if (selectedFiatSymbol != other.selectedFiatSymbol)
        {
            return false
        }

        if (type != other.type)
        {
            return false
        }

        if (lightIconUrl != other.lightIconUrl)
        {
            return false
        }

        if (darkIconUrl != other.darkIconUrl)
        {
            return false
        }

        if (walletId != other.walletId)
        {
            return false
        }

        if (blockchain != other.blockchain)
        {
            return false
        }

        if (assetId != other.assetId)
        {
            return false
        }

        if (contractAddress != other.contractAddress)
        {
            return false
        }

        if (value != other.value)
        {
            return false
        }

        if (decimals != other.decimals)
        {
            return false
        }

        if (fee != other.fee)
        {
            return false
        }

        if (nativeCurrencyShortname != other.nativeCurrencyShortname)
        {
            return false
        }

        if (nativeCurrencyDecimals != other.nativeCurrencyDecimals)
        {
            return false
        }

        if (nativeCurrencyAssetId != other.nativeCurrencyAssetId)
        {
            return false
        }

        return true
    }

    override fun getBlockchainName(): String = blockchain

    override fun getCoinSymbol(): String = coinShortName

    override val amount: BigDecimal get() = getAmountDecimal()

    override val formattedFee: String get() = getFeeDisplay()

    // Shifts the decimal point exactly, without rounding: value 2500000 with decimals 6 gives
    // 2.500000.
    override fun getAmountDecimal(): BigDecimal = value.toBigDecimal().scaleByPowerOfTen(-decimals)

    // Combines each field's hash using a multiplier of 31, in the same field order as equals; Int
    // overflow wraps silently. Every field that equals compares is included, so equal instances
    // get equal codes.
    override fun hashCode(): Int
    {
        var result = hash.hashCode()

        result = 31 * result + coinShortName.hashCode()

        result = 31 * result + selectedFiatName.hashCode()

        result = 31 * result + selectedFiatValue.hashCode()

        // Long.hashCode folds the high and low 32 bits together.
        result = 31 * result + date.hashCode()

        result = 31 * result + addressFrom.hashCode()

        result = 31 * result + addressTo.hashCode()

        result = 31 * result + feeFiat.hashCode()

        result = 31 * result + confirmations.hashCode()

        result = 31 * result + selectedFiatSymbol.hashCode()

        result = 31 * result + type.hashCode()

        result = 31 * result + lightIconUrl.hashCode()

        result = 31 * result + darkIconUrl.hashCode()

        result = 31 * result + walletId.hashCode()

        result = 31 * result + blockchain.hashCode()

        result = 31 * result + assetId.hashCode()

        result = 31 * result + contractAddress.hashCode()

        result = 31 * result + value.hashCode()

        result = 31 * result + decimals.hashCode()

        result = 31 * result + fee.hashCode()

        result = 31 * result + nativeCurrencyShortname.hashCode()

        // An Int is its own hash code, so adding it directly gives the same result as calling
        // hashCode().
        result = 31 * result + nativeCurrencyDecimals
        result = 31 * result + nativeCurrencyAssetId.hashCode()

        return result
    }

    override fun getTransactionHash(): String = hash

    override fun getConfirmationCount(): BigInteger = confirmations

    override fun getDarkIconLink(): String = darkIconUrl

    override fun getFeeFiatValue(): BigDecimal = feeFiat

    // Scales the fee by nativeCurrencyDecimals, not decimals, because the fee is paid in the
    // native currency. For example, fee 5000 with nativeCurrencyDecimals 9 gives 0.000005000
    // before formatting, whatever the token's own decimals are.
    override fun getFeeDisplay(): String = fee.toBigDecimal().scaleByPowerOfTen(-nativeCurrencyDecimals).formatTrimmed(0, 7)

    override fun getLightIconLink(): String = lightIconUrl

    override fun getFiatCurrencyName(): String = selectedFiatName

    override fun getFiatSymbolText(): String = selectedFiatSymbol

    override fun getFiatAmount(): BigDecimal = selectedFiatValue

    override fun getTransactionType(): TransactionType = type

    override fun getWalletIdentifier(): String = walletId

    // Lists all twenty-three fields in declaration order, including addresses and the hash.
    override fun toString(): String
    {
        return "SolanaTokenTransaction(hash=${hash}, " +
               "coinShortName=${coinShortName}, " +
               "selectedFiatName=${selectedFiatName}, " +
               "selectedFiatValue=${selectedFiatValue}, " +
               "date=${date}, " +
               "addressFrom=${addressFrom}, " +
               "addressTo=${addressTo}, " +
               "feeFiat=${feeFiat}, " +
               "confirmations=${confirmations}, " +
               "selectedFiatSymbol=${selectedFiatSymbol}, " +
               "type=${type}, " +
               "lightIconUrl=${lightIconUrl}, " +
               "darkIconUrl=${darkIconUrl}, " +
               "walletId=${walletId}, " +
               "blockchain=${blockchain}, " +
               "assetId=${assetId}, " +
               "contractAddress=${contractAddress}, " +
               "value=${value}, " +
               "decimals=${decimals}, " +
               "fee=${fee}, " +
               "nativeCurrencyShortname=${nativeCurrencyShortname}, " +
               "nativeCurrencyDecimals=${nativeCurrencyDecimals}, " +
               "nativeCurrencyAssetId=${nativeCurrencyAssetId})"
    }

    // Writes the fields in constructor-parameter order with matching types; createFromParcel reads
    // them back inline in the same sequence. This write order, the read order and the
    // constructor's parameter order must all stay aligned.
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(hash)

        dest.writeString(coinShortName)

        dest.writeString(selectedFiatName)

        // BigDecimal and BigInteger go through Java serialization, which keeps the BigDecimal
        // scale intact.
        dest.writeSerializable(selectedFiatValue)

        dest.writeLong(date)

        dest.writeString(addressFrom)

        dest.writeString(addressTo)

        dest.writeSerializable(feeFiat)

        dest.writeSerializable(confirmations)

        dest.writeString(selectedFiatSymbol)

        // Stored by constant name and restored with valueOf.
        dest.writeString(type.name)

        dest.writeString(lightIconUrl)

        dest.writeString(darkIconUrl)

        dest.writeString(walletId)

        dest.writeString(blockchain)

        dest.writeString(assetId)

        dest.writeString(contractAddress)

        dest.writeSerializable(value)

        dest.writeInt(decimals)

        dest.writeSerializable(fee)

        dest.writeString(nativeCurrencyShortname)

        dest.writeInt(nativeCurrencyDecimals)
        dest.writeString(nativeCurrencyAssetId)
    }

    class SolanaTokenTransactionCreator : Parcelable.Creator<SolanaTokenTransaction>
    {
        /**
         * Kotlin evaluates arguments left to right, so each read lands on the parameter at the
         * same position. A null string makes !! throw NullPointerException, a wrong stored type
         * fails its cast with ClassCastException, and an unknown type name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): SolanaTokenTransaction?
        {
            return SolanaTokenTransaction(parcel.readString()!!,
                                          parcel.readString()!!,
                                          parcel.readString()!!,
                                          parcel.readSerializable() as BigDecimal,
                                          parcel.readLong(),
                                          parcel.readString()!!,
                                          parcel.readString()!!,
                                          parcel.readSerializable() as BigDecimal,
                                          parcel.readSerializable() as BigInteger,
                                          parcel.readString()!!,
                                          TransactionType.valueOf(parcel.readString()!!),
                                          parcel.readString()!!,
                                          parcel.readString()!!,
                                          parcel.readString()!!,
                                          parcel.readString()!!,
                                          parcel.readString()!!,
                                          parcel.readString()!!,
                                          parcel.readSerializable() as BigInteger,
                                          parcel.readInt(),
                                          parcel.readSerializable() as BigInteger,
                                          parcel.readString()!!,
                                          parcel.readInt(),
                                          parcel.readString()!!)
        }

        /**
         * Returns an array of nulls of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<SolanaTokenTransaction?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        // @JvmField exposes CREATOR as a public static field, where Android's Parcelable lookup
        // finds it.
        @JvmField val CREATOR: Parcelable.Creator<SolanaTokenTransaction> = SolanaTokenTransactionCreator()
    }
}
