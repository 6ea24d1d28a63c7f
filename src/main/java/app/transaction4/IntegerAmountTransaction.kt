/*
 * Holds one transaction whose amount and fee are raw integers in the smallest unit, and turns them
 * into decimal amounts by moving the decimal point left by `decimals` places. Android can pass an
 * instance between components as a Parcel. The constructor gives most values to BaseTransaction
 * and also stores them in overriding properties, which the interface getters read. writeToParcel
 * and the nested creator must keep the same field order and types, because a Parcel holds no field
 * names.
 */
package app.transaction4

import android.os.Parcel
import android.os.Parcelable
import app.bundle.formatTrimmed
import java.math.BigDecimal
import java.math.BigInteger
import transaction.BaseTransaction
import transaction.TransactionType

/**
 * Value and fee are scaled by the same `decimals`, so the fee is counted in the same unit as the
 * amount.
 */
class IntegerAmountTransaction(decimals: Int, date: Long, hash: String, coinShortName: String,
                               selectedFiatName: String, selectedFiatSymbol: String, addressFrom: String, addressTo: String,
                               walletId: String, darkIconUrl: String, lightIconUrl: String, blockchain: String,
                               assetId: String, selectedFiatValue: BigDecimal, feeFiat: BigDecimal, value: BigInteger,
                               fee: BigInteger, confirmations: BigInteger, type: TransactionType) :
        BaseTransaction(date, addressFrom, addressTo, confirmations, type, coinShortName, selectedFiatName, selectedFiatValue,
                        selectedFiatSymbol, walletId, lightIconUrl, darkIconUrl, feeFiat, hash, blockchain, assetId, ""), Parcelable, SolanaTransactionEntry
{
    // Raw amount in the smallest unit; with decimals 9, a value of 1500000000 reads as 1.5.
    val value: BigInteger
    val fee: BigInteger
    val decimals: Int
    override val hash: String
    override val coinShortName: String
    override val selectedFiatName: String
    override val selectedFiatValue: BigDecimal
    override val selectedFiatSymbol: String
    override val date: Long
    override val addressFrom: String
    override val addressTo: String
    override val feeFiat: BigDecimal
    override val confirmations: BigInteger
    override val type: TransactionType
    override val walletId: String
    override val darkIconUrl: String
    override val lightIconUrl: String
    override val blockchain: String
    override val assetId: String

    // Stores every constructor argument in the overriding properties; the same values also go to
    // BaseTransaction.
    init
    {
        this.value = value
        this.fee = fee
        this.decimals = decimals
        this.hash = hash
        this.coinShortName = coinShortName
        this.selectedFiatName = selectedFiatName
        this.selectedFiatValue = selectedFiatValue
        this.selectedFiatSymbol = selectedFiatSymbol
        this.date = date
        this.addressFrom = addressFrom
        this.addressTo = addressTo
        this.feeFiat = feeFiat
        this.confirmations = confirmations
        this.type = type
        this.walletId = walletId
        this.darkIconUrl = darkIconUrl
        this.lightIconUrl = lightIconUrl
        this.blockchain = blockchain
        this.assetId = assetId
    }

    override val timestamp: Long get() = date

    override fun getSenderAddress(): String = addressFrom

    override fun getRecipientAddress(): String = addressTo

    // Returns 0 because no file descriptors are written to the Parcel.
    override fun describeContents(): Int = 0

    override fun getAssetIdentifier(): String = assetId

    override fun getBlockchainName(): String = blockchain

    override fun getCoinSymbol(): String = coinShortName

    override val amount: BigDecimal get() = getAmountDecimal()

    override val formattedFee: String get() = getFeeDisplay()

    // toBigDecimal gives scale 0, and scaleByPowerOfTen(-decimals) only changes the scale, so the
    // result is exact and nothing is rounded: value 1500000000 with decimals 9 gives 1.500000000,
    // trailing zeros kept.
    override fun getAmountDecimal(): BigDecimal = value.toBigDecimal().scaleByPowerOfTen(-decimals)

    override fun getConfirmationCount(): BigInteger = confirmations

    override fun getDarkIconLink(): String = darkIconUrl

    override fun getFeeFiatValue(): BigDecimal = feeFiat

    // Applies the same shift to fee, e.g. fee 5000 with decimals 9 gives 0.000005000, then passes
    // it to formatTrimmed(0, 7) for display.
    override fun getFeeDisplay(): String = fee.toBigDecimal().scaleByPowerOfTen(-decimals).formatTrimmed(0, 7)

    override fun getTransactionHash(): String = hash

    override fun getLightIconLink(): String = lightIconUrl

    override fun getFiatCurrencyName(): String = selectedFiatName

    override fun getFiatSymbolText(): String = selectedFiatSymbol

    override fun getFiatAmount(): BigDecimal = selectedFiatValue

    override fun getTransactionType(): TransactionType = type

    override fun getWalletIdentifier(): String = walletId

    // The write order is the format: createFromParcel reads the fields in exactly this sequence
    // with matching read calls, so adding, removing or reordering a field needs the same change on
    // both sides.
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Parcel has no dedicated call for BigInteger or BigDecimal, so these go through Java
        // serialization.
        dest.writeSerializable(value)

        dest.writeSerializable(fee)

        dest.writeInt(decimals)

        dest.writeString(hash)

        dest.writeString(coinShortName)

        dest.writeString(selectedFiatName)

        dest.writeSerializable(selectedFiatValue)

        dest.writeString(selectedFiatSymbol)

        dest.writeLong(date)

        dest.writeString(addressFrom)

        dest.writeString(addressTo)

        dest.writeSerializable(feeFiat)

        dest.writeSerializable(confirmations)

        // The enum is stored by constant name and mapped back with valueOf when read.
        dest.writeString(type.name)

        dest.writeString(walletId)

        dest.writeString(darkIconUrl)

        dest.writeString(lightIconUrl)

        dest.writeString(blockchain)

        dest.writeString(assetId)
    }

    class IntegerAmountTransactionCreator : Parcelable.Creator<IntegerAmountTransaction>
    {
        /**
         * Reads into locals first, so the read order can follow writeToParcel while the
         * constructor call below uses its own parameter order. Each !! throws NullPointerException
         * on a null string, and each cast throws ClassCastException if the stored object has
         * another type.
         */
        override fun createFromParcel(parcel: Parcel): IntegerAmountTransaction?
        {
            val value = parcel.readSerializable() as BigInteger
            val fee = parcel.readSerializable() as BigInteger
            val decimals = parcel.readInt()
            val hash = parcel.readString()!!
            val coinShortName = parcel.readString()!!
            val selectedFiatName = parcel.readString()!!
            val selectedFiatValue = parcel.readSerializable() as BigDecimal
            val selectedFiatSymbol = parcel.readString()!!
            val date = parcel.readLong()
            val addressFrom = parcel.readString()!!
            val addressTo = parcel.readString()!!
            val feeFiat = parcel.readSerializable() as BigDecimal
            val confirmations = parcel.readSerializable() as BigInteger
            // valueOf throws IllegalArgumentException if the stored name matches no
            // TransactionType constant.
            val type = TransactionType.valueOf(parcel.readString()!!)
            val walletId = parcel.readString()!!
            val darkIconUrl = parcel.readString()!!
            val lightIconUrl = parcel.readString()!!
            val blockchain = parcel.readString()!!
            val assetId = parcel.readString()!!
            // decimals goes first here although it was read third; the arguments must match the
            // constructor's positions, not the read order.
            return IntegerAmountTransaction(decimals,
                                            date,
                                            hash,
                                            coinShortName,
                                            selectedFiatName,
                                            selectedFiatSymbol,
                                            addressFrom,
                                            addressTo,
                                            walletId,
                                            darkIconUrl,
                                            lightIconUrl,
                                            blockchain,
                                            assetId,
                                            selectedFiatValue,
                                            feeFiat,
                                            value,
                                            fee,
                                            confirmations,
                                            type)
        }

        override fun newArray(size: Int): Array<IntegerAmountTransaction?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        // @JvmField makes CREATOR a public static field, which is where Android's Parcelable
        // lookup expects it.
        @JvmField val CREATOR: Parcelable.Creator<IntegerAmountTransaction> = IntegerAmountTransactionCreator()
    }
}
