/*
 * Holds one EVM transaction whose value and fee are stored in wei, turns them into coin amounts
 * for display, and lets the whole record be passed through an Android Parcel. writeToParcel and
 * TransactionCreator.createFromParcel form a pair: the first writes every constructor property in
 * constructor order, and the second reads them back in that same order. Any field added, removed
 * or reordered must be changed in both. The CREATOR field makes the creator visible to the
 * platform.
 */
package app.transaction3

import app.bundle.formatTrimmed
import android.os.Parcel
import android.os.Parcelable
import app.transaction.BaseTransaction
import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

data class EvmTransaction2 (
        override val hash : String,
        val value: BigInteger,
        val input : String,
        override val coinShortName: String,
        override val selectedFiatName: String,
        override val selectedFiatValue: BigDecimal,
        override val date : Long,
        override val addressFrom: String,
        override val addressTo: String,
        val fee : BigInteger,
        val rawTx : String,
        override val feeFiat: BigDecimal,
        override val confirmations: BigInteger,
        override val selectedFiatSymbol: String,
        override val type: TransactionType,
        val nonce : Long,
        override val walletId: String,
        override val darkIconUrl : String,
        override val lightIconUrl : String,
        override val blockchain : String,
        override val assetId: String,
        val chainId: Long
) : BaseTransaction(date, addressFrom, addressTo, confirmations, type, coinShortName, selectedFiatName, selectedFiatValue, selectedFiatSymbol, walletId, lightIconUrl, darkIconUrl, feeFiat, hash, blockchain, assetId, ""), Parcelable {

    // value and fee are in wei, 18 decimals per coin
    override val amount: BigDecimal
        get() = BigDecimal(value).divide(BigDecimal.TEN.pow(18)).setScale(8, BigDecimal.ROUND_CEILING)

    override val formattedFee: String
        get() {
            // Dividing by 10^18 with 8 decimals and rounding down means that, for example, a fee
            // of 21000000000000 wei gives 0.00002100. Unlike the amount getter, this division sets
            // an explicit scale before it rounds.
            val amount = BigDecimal(fee).divide(BigDecimal.TEN.pow(18), 8, BigDecimal.ROUND_FLOOR)
            return amount.formatTrimmed(0, 7)
        }

    /**
     * Replaces the toString that the data class would generate and lists every constructor
     * property, including rawTx and input.
     */
    override fun toString(): String =
        "EvmTransaction(hash=$hash, value=$value, input=$input, coinShortName=$coinShortName, selectedFiatName=$selectedFiatName, selectedFiatValue=$selectedFiatValue, date=$date, addressFrom=$addressFrom, addressTo=$addressTo, fee=$fee, rawTx=$rawTx, feeFiat=$feeFiat, confirmations=$confirmations, selectedFiatSymbol=$selectedFiatSymbol, type=$type, nonce=$nonce, walletId=$walletId, darkIconUrl=$darkIconUrl, lightIconUrl=$lightIconUrl, blockchain=$blockchain, assetId=$assetId, chainId=$chainId)"

    /**
     * Returning 0 states that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * BigInteger and BigDecimal go through Java serialization, and the enum is stored by its name.
     * The write order is a contract with createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hash)
        dest.writeSerializable(value)
        dest.writeString(input)
        dest.writeString(coinShortName)
        dest.writeString(selectedFiatName)
        dest.writeSerializable(selectedFiatValue)
        dest.writeLong(date)
        dest.writeString(addressFrom)
        dest.writeString(addressTo)
        dest.writeSerializable(fee)
        dest.writeString(rawTx)
        dest.writeSerializable(feeFiat)
        dest.writeSerializable(confirmations)
        dest.writeString(selectedFiatSymbol)
        // Storing the name instead of the ordinal means constants can be reordered safely.
        // Renaming a constant makes valueOf throw IllegalArgumentException when a parcel written
        // earlier is read.
        dest.writeString(type.name)
        dest.writeLong(nonce)
        dest.writeString(walletId)
        dest.writeString(darkIconUrl)
        dest.writeString(lightIconUrl)
        dest.writeString(blockchain)
        dest.writeString(assetId)
        dest.writeLong(chainId)
    }

    /**
     * Each read must match the type and position used in writeToParcel, or the values shift into
     * the wrong fields.
     */
    class TransactionCreator : Parcelable.Creator<EvmTransaction2> {
        override fun createFromParcel(parcel: Parcel): EvmTransaction2 {
            // The !! throws NullPointerException if a null string was written. The as casts below
            // throw ClassCastException if the serialized type differs.
            val hash = parcel.readString()!!
            val value = parcel.readSerializable() as BigInteger
            val input = parcel.readString()!!
            val coinShortName = parcel.readString()!!
            val selectedFiatName = parcel.readString()!!
            val selectedFiatValue = parcel.readSerializable() as BigDecimal
            val date = parcel.readLong()
            val addressFrom = parcel.readString()!!
            val addressTo = parcel.readString()!!
            val fee = parcel.readSerializable() as BigInteger
            val rawTx = parcel.readString()!!
            val feeFiat = parcel.readSerializable() as BigDecimal
            val confirmations = parcel.readSerializable() as BigInteger
            val selectedFiatSymbol = parcel.readString()!!
            val type = parcel.readString()!!
            val nonce = parcel.readLong()
            val walletId = parcel.readString()!!
            val darkIconUrl = parcel.readString()!!
            val lightIconUrl = parcel.readString()!!
            val blockchain = parcel.readString()!!
            val assetId = parcel.readString()!!
            val chainId = parcel.readLong()
            // TransactionType.valueOf turns the stored enum name back into its constant.
            return EvmTransaction2(hash, value, input, coinShortName, selectedFiatName, selectedFiatValue, date, addressFrom, addressTo, fee, rawTx, feeFiat, confirmations, selectedFiatSymbol, TransactionType.valueOf(type), nonce, walletId, darkIconUrl, lightIconUrl, blockchain, assetId, chainId)
        }

        /**
         * The platform fills this array itself, so it starts with every slot null.
         */
        override fun newArray(size: Int): Array<EvmTransaction2?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EvmTransaction2> = TransactionCreator()
    }
}
