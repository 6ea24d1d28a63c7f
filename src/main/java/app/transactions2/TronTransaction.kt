/*
 * Describes one native Tron transfer record that can be passed as an Android Parcelable. A single
 * decimals value scales both the amount and the fee, because both are in the same currency.
 * writeToParcel and CREATOR.createFromParcel must read and write the fields in the same sequence.
 * Note that this sequence differs from the one Trc20TokenTransaction uses. equals, hashCode and
 * toString all cover the same 20 constructor properties.
 */
package app.transactions2

import android.os.Parcel
import android.os.Parcelable
import app.bundle.formatTrimmed
import java.math.BigDecimal
import java.math.BigInteger
import app.transaction.BaseTransaction
import app.transaction.TransactionType

/**
 * Most parameters override BaseTransaction members and are passed on to its constructor. The raw
 * value, raw fee, decimals and isUpdated are kept only here.
 */
class TronTransaction(
    override val hash: String,
    val value: BigInteger,
    val fee: BigInteger,
    val decimals: Int,
    override val coinShortName: String,
    override val selectedFiatName: String,
    override val selectedFiatValue: BigDecimal,
    override val selectedFiatSymbol: String,
    override val date: Long,
    override val addressFrom: String,
    override val addressTo: String,
    override val feeFiat: BigDecimal,
    override val confirmations: BigInteger,
    override val type: TransactionType,
    override val walletId: String,
    override val darkIconUrl: String,
    override val lightIconUrl: String,
    override val blockchain: String,
    override val assetId: String,
    val isUpdated: Boolean
) : BaseTransaction(
    date = date,
    addressFrom = addressFrom,
    addressTo = addressTo,
    confirmations = confirmations,
    type = type,
    coinShortName = coinShortName,
    selectedFiatName = selectedFiatName,
    selectedFiatValue = selectedFiatValue,
    selectedFiatSymbol = selectedFiatSymbol,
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
   * Shifts the raw value by decimals without rounding. For example, a value of 2000000 with
   * decimals 6 gives 2.000000.
   */
  override val amount: BigDecimal
    get() = BigDecimal(value).scaleByPowerOfTen(-decimals)
  override val formattedFee: String
    get() {
      // Uses the same decimals as amount, because the fee is paid in this same coin. For example,
      // a fee of 1100000 with decimals 6 gives 1.100000.
      val decimal = BigDecimal(fee).scaleByPowerOfTen(-decimals)
      return decimal.formatTrimmed(0, 7)
    }

  /**
   * The write sequence here must match, one for one, the argument order written in
   * createFromParcel. Inserting or moving a field on only one side misreads every value after it.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(hash)
    parcel.writeSerializable(value)
    parcel.writeSerializable(fee)
    parcel.writeInt(decimals)
    parcel.writeString(coinShortName)
    parcel.writeString(selectedFiatName)
    parcel.writeSerializable(selectedFiatValue)
    parcel.writeString(selectedFiatSymbol)
    parcel.writeLong(date)
    parcel.writeString(addressFrom)
    parcel.writeString(addressTo)
    parcel.writeSerializable(feeFiat)
    parcel.writeSerializable(confirmations)
    // The enum is stored by name. If that name is no longer a TransactionType constant, valueOf
    // throws when the record is read back.
    parcel.writeString(type.name)
    parcel.writeString(walletId)
    parcel.writeString(darkIconUrl)
    parcel.writeString(lightIconUrl)
    parcel.writeString(blockchain)
    parcel.writeString(assetId)
    // isUpdated is stored as 1 or 0, and any value other than 0 is read back as true.
    parcel.writeInt(if (isUpdated) 1 else 0)
  }

  /**
   * Returns 0 because the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Compares all 20 properties. BigDecimal comparison depends on scale, so fiat values of 1.0 and
   * 1.00 count as different.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TronTransaction) return false
    if (hash != other.hash) return false
    if (value != other.value) return false
    if (fee != other.fee) return false
    if (decimals != other.decimals) return false
    if (coinShortName != other.coinShortName) return false
    if (selectedFiatName != other.selectedFiatName) return false
    if (selectedFiatValue != other.selectedFiatValue) return false
    if (selectedFiatSymbol != other.selectedFiatSymbol) return false
    if (date != other.date) return false
    if (addressFrom != other.addressFrom) return false
    if (addressTo != other.addressTo) return false
    if (feeFiat != other.feeFiat) return false
    if (confirmations != other.confirmations) return false
    if (type != other.type) return false
    if (walletId != other.walletId) return false
    if (darkIconUrl != other.darkIconUrl) return false
    if (lightIconUrl != other.lightIconUrl) return false
    if (blockchain != other.blockchain) return false
    if (assetId != other.assetId) return false
    if (isUpdated != other.isUpdated) return false
    return true
  }

  /**
   * Folds the same fields as equals with a multiplier of 31, which keeps hashCode consistent with
   * equals.
   */
  override fun hashCode(): Int {
    var result = hash.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + fee.hashCode()
    // The Int decimals value is added directly as its own hash.
    result = 31 * result + decimals
    result = 31 * result + coinShortName.hashCode()
    result = 31 * result + selectedFiatName.hashCode()
    result = 31 * result + selectedFiatValue.hashCode()
    result = 31 * result + selectedFiatSymbol.hashCode()
    result = 31 * result + date.hashCode()
    result = 31 * result + addressFrom.hashCode()
    result = 31 * result + addressTo.hashCode()
    result = 31 * result + feeFiat.hashCode()
    result = 31 * result + confirmations.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + walletId.hashCode()
    result = 31 * result + darkIconUrl.hashCode()
    result = 31 * result + lightIconUrl.hashCode()
    result = 31 * result + blockchain.hashCode()
    result = 31 * result + assetId.hashCode()
    result = 31 * result + isUpdated.hashCode()
    return result
  }

  /**
   * Lists every property, including the addresses and the transaction hash.
   */
  override fun toString(): String {
    return "TronTransaction(" +
        "hash=$hash, " +
        "value=$value, " +
        "fee=$fee, " +
        "decimals=$decimals, " +
        "coinShortName=$coinShortName, " +
        "selectedFiatName=$selectedFiatName, " +
        "selectedFiatValue=$selectedFiatValue, " +
        "selectedFiatSymbol=$selectedFiatSymbol, " +
        "date=$date, " +
        "addressFrom=$addressFrom, " +
        "addressTo=$addressTo, " +
        "feeFiat=$feeFiat, " +
        "confirmations=$confirmations, " +
        "type=$type, " +
        "walletId=$walletId, " +
        "darkIconUrl=$darkIconUrl, " +
        "lightIconUrl=$lightIconUrl, " +
        "blockchain=$blockchain, " +
        "assetId=$assetId, " +
        "isUpdated=$isUpdated" +
        ")"
  }

  /**
   * Naming the companion CREATOR makes it the static CREATOR field that Parcelable reading relies
   * on.
   */
  companion object CREATOR : Parcelable.Creator<TronTransaction> {
    /**
     * Kotlin evaluates named arguments in the order they are written, so the line order here sets
     * the read order. The names alone do not, and this order must match writeToParcel. The !! on
     * each readString holds only while writeToParcel writes non-null strings.
     */
    override fun createFromParcel(parcel: Parcel): TronTransaction {
      return TronTransaction(
          hash = parcel.readString()!!,
          value = parcel.readSerializable() as BigInteger,
          fee = parcel.readSerializable() as BigInteger,
          decimals = parcel.readInt(),
          coinShortName = parcel.readString()!!,
          selectedFiatName = parcel.readString()!!,
          selectedFiatValue = parcel.readSerializable() as BigDecimal,
          selectedFiatSymbol = parcel.readString()!!,
          date = parcel.readLong(),
          addressFrom = parcel.readString()!!,
          addressTo = parcel.readString()!!,
          feeFiat = parcel.readSerializable() as BigDecimal,
          confirmations = parcel.readSerializable() as BigInteger,
          type = TransactionType.valueOf(parcel.readString()!!),
          walletId = parcel.readString()!!,
          darkIconUrl = parcel.readString()!!,
          lightIconUrl = parcel.readString()!!,
          blockchain = parcel.readString()!!,
          assetId = parcel.readString()!!,
          isUpdated = parcel.readInt() != 0
      )
    }

    /**
     * Returns an array of the given size with every slot null.
     */
    override fun newArray(size: Int): Array<TronTransaction?> {
      return arrayOfNulls(size)
    }
  }

}
