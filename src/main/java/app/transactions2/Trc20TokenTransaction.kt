/*
 * Describes one token transfer record that can be passed as an Android Parcelable. Its displayed
 * amount is scaled by the token's own decimals, while its fee is scaled by the native currency's
 * decimals. writeToParcel and CREATOR.createFromParcel share one fixed field order, and that order
 * must stay the same in both. equals, hashCode and toString all cover the same 24 constructor
 * properties, so two records are equal only when every stored value matches.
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
 * The first sixteen parameters override BaseTransaction members and are also handed to its
 * constructor. The last eight are specific to this type: contract address, raw integer value and
 * token decimals, raw fee, and the native currency's short name, decimals and asset id.
 */
class Trc20TokenTransaction(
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
  override val lightIconUrl: String,
  override val darkIconUrl: String,
  override val walletId: String,
  override val blockchain: String,
  override val assetId: String,
  val contractAddress: String,
  val value: BigInteger,
  val decimals: Int,
  val fee: BigInteger,
  val nativeCurrencyShortname: String,
  val nativeCurrencyDecimals: Int,
  val nativeCurrencyAssetId: String,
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
   * Shifts the raw integer value by the token's decimals without rounding. For example, a value of
   * 1500000 with decimals 6 gives 1.500000.
   */
  override val amount: BigDecimal
    get() = BigDecimal(value).scaleByPowerOfTen(-decimals)


  /**
   * Uses nativeCurrencyDecimals rather than the token's decimals, because the fee is charged in
   * the native currency and not in the token.
   */
  override val formattedFee: String
    get() {
      // For example, a fee of 2500000 with nativeCurrencyDecimals 6 becomes 2.500000 before
      // formatting.
      val decimal = BigDecimal(fee).scaleByPowerOfTen(-nativeCurrencyDecimals)
      return decimal.formatTrimmed(0, 7)
    }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each write here must line up, by position and by type, with the matching read in
   * createFromParcel. Adding, removing or reordering a field on one side alone shifts every value
   * that follows it.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(hash)
    parcel.writeString(coinShortName)
    parcel.writeString(selectedFiatName)
    parcel.writeSerializable(selectedFiatValue)
    parcel.writeLong(date)
    parcel.writeString(addressFrom)
    parcel.writeString(addressTo)
    parcel.writeSerializable(feeFiat)
    parcel.writeSerializable(confirmations)
    parcel.writeString(selectedFiatSymbol)
    // The enum is stored by its name, and createFromParcel restores it with valueOf. valueOf
    // throws if it reads a name that is no longer a TransactionType constant.
    parcel.writeString(type.name)
    parcel.writeString(lightIconUrl)
    parcel.writeString(darkIconUrl)
    parcel.writeString(walletId)
    parcel.writeString(blockchain)
    parcel.writeString(assetId)
    parcel.writeString(contractAddress)
    parcel.writeSerializable(value)
    parcel.writeInt(decimals)
    parcel.writeSerializable(fee)
    parcel.writeString(nativeCurrencyShortname)
    parcel.writeInt(nativeCurrencyDecimals)
    parcel.writeString(nativeCurrencyAssetId)
    // A Boolean is stored as the int 1 or 0, and createFromParcel reads any value other than 0 as
    // true.
    parcel.writeInt(if (isUpdated) 1 else 0)
  }

  /**
   * BigDecimal equality depends on scale, so a fiat value or fiat fee of 1.0 does not equal 1.00
   * here.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Trc20TokenTransaction) return false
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
    if (lightIconUrl != other.lightIconUrl) return false
    if (darkIconUrl != other.darkIconUrl) return false
    if (walletId != other.walletId) return false
    if (blockchain != other.blockchain) return false
    if (assetId != other.assetId) return false
    if (contractAddress != other.contractAddress) return false
    if (value != other.value) return false
    if (decimals != other.decimals) return false
    if (fee != other.fee) return false
    if (nativeCurrencyShortname != other.nativeCurrencyShortname) return false
    if (nativeCurrencyDecimals != other.nativeCurrencyDecimals) return false
    if (nativeCurrencyAssetId != other.nativeCurrencyAssetId) return false
    if (isUpdated != other.isUpdated) return false
    return true
  }

  /**
   * Combines the same fields as equals, multiplying by 31 at each step. Equal objects therefore
   * get equal hash codes.
   */
  override fun hashCode(): Int {
    var result = hash.hashCode()
    result = 31 * result + coinShortName.hashCode()
    result = 31 * result + selectedFiatName.hashCode()
    result = 31 * result + selectedFiatValue.hashCode()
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
    // Adds the Int directly, since its own value already serves as its hash.
    result = 31 * result + decimals
    result = 31 * result + fee.hashCode()
    result = 31 * result + nativeCurrencyShortname.hashCode()
    result = 31 * result + nativeCurrencyDecimals
    result = 31 * result + nativeCurrencyAssetId.hashCode()
    result = 31 * result + isUpdated.hashCode()
    return result
  }

  /**
   * Prints every field, including both addresses and the hash.
   */
  override fun toString(): String {
    return "Trc20TokenTransaction(" +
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
      "lightIconUrl=$lightIconUrl, " +
      "darkIconUrl=$darkIconUrl, " +
      "walletId=$walletId, " +
      "blockchain=$blockchain, " +
      "assetId=$assetId, " +
      "contractAddress=$contractAddress, " +
      "value=$value, " +
      "decimals=$decimals, " +
      "fee=$fee, " +
      "nativeCurrencyShortname=$nativeCurrencyShortname, " +
      "nativeCurrencyDecimals=$nativeCurrencyDecimals, " +
      "nativeCurrencyAssetId=$nativeCurrencyAssetId, " +
      "isUpdated=$isUpdated)"
  }

  /**
   * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable reading
   * looks up.
   */
  companion object CREATOR : Parcelable.Creator<Trc20TokenTransaction> {
    override fun createFromParcel(parcel: Parcel): Trc20TokenTransaction {
      // Arguments are positional, so their order here must match the constructor signature and the
      // write order in writeToParcel. Each readString is asserted non-null with !!, which holds
      // only because writeToParcel never writes a null string.
      return Trc20TokenTransaction(
        parcel.readString()!!,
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
        parcel.readString()!!,
        parcel.readInt() != 0
      )
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<Trc20TokenTransaction?> {
      return arrayOfNulls(size)
    }
  }

}
