/*
 * Models a Cardano token transfer that can be shown in the app and passed between Android
 * components as a Parcelable. The shared fields go to BaseTransaction. The raw integer token
 * amount and fee are scaled to decimal values on each read. writeToParcel and createFromParcel
 * handle the fields in the same fixed order, so any change to the constructor must be made in all
 * three places together.
 */
package app.ada

import android.os.Parcel
import android.os.Parcelable
import app.ada.FixedFeeOption.Era as AddressType
import app.transaction.BaseTransaction
import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

data class CardanoTokenTransaction(
    override val hash: String,
    val asset: String,
    val value: BigInteger,
    val adaValue: BigInteger,
    val adaValueFiat: BigDecimal,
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
    override val confirmations: BigInteger,
    override val type: TransactionType,
    override val selectedFiatSymbol: String,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override val walletId: String,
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
    /**
     * Divides the raw quantity by 10^decimals, then truncates to 8 places toward negative
     * infinity. For example, value 1234567 with decimals 6 gives 1.23456700. The divisor is a
     * power of ten, so the division always terminates. A negative decimals makes pow throw
     * ArithmeticException.
     */
    override val amount: BigDecimal
        get() = BigDecimal(value).divide(BigDecimal.TEN.pow(decimals)).setScale(8, RoundingMode.FLOOR)

    /**
     * Scales fee by a fixed 10^6, regardless of decimals, rounding down at 8 places. Trailing
     * zeros are stripped for display, so fee 170000 gives 0.17000000 and then "0.17".
     */
    override val formattedFee: String
        get() =
            BigDecimal(fee).divide(BigDecimal.TEN.pow(6), 8, RoundingMode.FLOOR).let { bigDecimal ->
                if (bigDecimal.signum() == 0) {
                    // Zero is built at scale 0, so its plain string is "0" whatever
                    // stripTrailingZeros does with a zero value.
                    BigDecimal(BigInteger.ZERO, 0)
                } else {
                    bigDecimal.stripTrailingZeros()
                }.toPlainString()
            }

    /**
     * Writes each constructor field in constructor order. BigInteger and BigDecimal values go
     * through Java serialization, and the two enums are written as their constant names.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(hash)
        dest.writeString(asset)
        dest.writeSerializable(value)
        dest.writeSerializable(adaValue)
        dest.writeSerializable(adaValueFiat)
        dest.writeInt(decimals)
        dest.writeString(coinShortName)
        dest.writeString(selectedFiatName)
        dest.writeSerializable(selectedFiatValue)
        dest.writeLong(date)
        dest.writeString(addressFrom)
        dest.writeString(addressTo)
        // Read back with valueOf, so the stored name must still match an Era constant, or reading
        // throws IllegalArgumentException.
        dest.writeString(addressType.name)
        dest.writeSerializable(fee)
        dest.writeSerializable(feeFiat)
        dest.writeSerializable(confirmations)
        dest.writeString(type.name)
        dest.writeString(selectedFiatSymbol)
        dest.writeString(lightIconUrl)
        dest.writeString(darkIconUrl)
        dest.writeString(walletId)
        dest.writeString(blockchain)
        dest.writeString(assetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it appears as the static CREATOR field that Android's
     * Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<CardanoTokenTransaction> {
        /**
         * Reads in exactly the order writeToParcel wrote. A null string or a wrong serialized type
         * fails with an exception here instead of producing a partial object.
         */
        override fun createFromParcel(parcel: Parcel): CardanoTokenTransaction = CardanoTokenTransaction(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readSerializable() as BigInteger,
            parcel.readSerializable() as BigInteger,
            parcel.readSerializable() as BigDecimal,
            parcel.readInt(),
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readSerializable() as BigDecimal,
            parcel.readLong(),
            parcel.readString() as String,
            parcel.readString() as String,
            AddressType.valueOf(parcel.readString() as String),
            parcel.readSerializable() as BigInteger,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigInteger,
            TransactionType.valueOf(parcel.readString() as String),
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String
        )

        override fun newArray(size: Int): Array<CardanoTokenTransaction?> = arrayOfNulls(size)
    }
}
