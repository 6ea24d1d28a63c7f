/*
 * Holds one transaction for display and passes it between Android components as a Parcelable. The
 * raw value and fee are kept as integers in a unit six decimals below one coin, and only the
 * amount and formattedFee getters scale them to coin units. Every other shown field goes straight
 * up to BaseTransaction. writeToParcel and AdaTransactionCreator must write and read the twenty
 * fields in the same order and with the same types, or reading yields wrong fields or a cast
 * failure.
 */
package app.ada

import android.os.Parcel
import android.os.Parcelable
import transaction.BaseTransaction
import transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

data class AdaTransaction constructor(

    override val hash: String,
    val value: BigInteger,
    override val coinShortName: String,
    override val selectedFiatName: String,
    override val selectedFiatValue: BigDecimal,
    override val date: Long,
    override val addressFrom: String,
    override val addressTo: String,
    val addressType: FixedFeeOption.Era,
    val fee: BigInteger,
    override val feeFiat: BigDecimal,
    override val confirmations: BigInteger,
    override val type: TransactionType,
    override val selectedFiatSymbol: String,
    val stakePoolId: String,
    override val walletId: String,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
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
),
    Parcelable {

    // Amounts are kept in the smallest unit, six decimals below one coin.
    override val amount: BigDecimal
        get() = BigDecimal(value).divide(BigDecimal.TEN.pow(6))

    /**
     * Scales the fee down by 10^6 to eight decimal places, rounding toward negative infinity, then
     * strips trailing zeros, so 170000 prints as 0.17 and 1 prints as 0.000001. A zero fee is
     * replaced by a scale-zero zero so that it prints as 0 rather than with decimals.
     */
    override val formattedFee: String
        get() {
            return BigDecimal(fee).divide(BigDecimal.TEN.pow(6), 8, BigDecimal.ROUND_FLOOR)
                .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                .toPlainString()
        }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdaTransaction> = AdaTransactionCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by their name and the big numbers as Serializable. Any field added here
     * must also be read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hash)
        dest.writeSerializable(value)
        dest.writeString(coinShortName)
        dest.writeString(selectedFiatName)
        dest.writeSerializable(selectedFiatValue)
        dest.writeLong(date)
        dest.writeString(addressFrom)
        dest.writeString(addressTo)
        dest.writeString(addressType.name)
        dest.writeSerializable(fee)
        dest.writeSerializable(feeFiat)
        dest.writeSerializable(confirmations)
        dest.writeString(type.name)
        dest.writeString(selectedFiatSymbol)
        dest.writeString(stakePoolId)
        dest.writeString(walletId)
        dest.writeString(lightIconUrl)
        dest.writeString(darkIconUrl)
        dest.writeString(blockchain)
        dest.writeString(assetId)
    }

    class AdaTransactionCreator : Parcelable.Creator<AdaTransaction> {

        /**
         * Each !! throws if a string read back is null, and valueOf throws if an enum name no
         * longer exists.
         */
        override fun createFromParcel(parcel: Parcel): AdaTransaction {
            return AdaTransaction(

                parcel.readString()!!,
                parcel.readSerializable() as BigInteger,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                FixedFeeOption.Era.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigInteger,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigInteger,
                TransactionType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdaTransaction?> {
            return arrayOfNulls(size)
        }

    }

}
