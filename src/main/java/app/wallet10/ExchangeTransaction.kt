/*
 * Carries both legs of a transaction, a sent asset and a received asset, each with a raw integer
 * amount, decimal count, fiat value, icon URLs, contract and short name, on top of the common
 * fields it hands to BaseTransaction. It moves between Android components as a Parcelable:
 * writeToParcel and CREATOR.createFromParcel must walk the same thirty fields in the same order,
 * which is also the constructor's parameter order. equals, hashCode and toString each cover those
 * same thirty properties, so a new field has to be added to all five places. formattedFee turns
 * the raw fee into a trimmed decimal string.
 */
package app.wallet10

import android.os.Parcel
import android.os.Parcelable
import app.bundle.formatTrimmed
import n3.BaseTransaction
import n3.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

class ExchangeTransaction(
	override val hash: String,
	override val selectedFiatName: String,
	override val selectedFiatSymbol: String,
	override val date: Long, // timestamp
	override val addressFrom: String,
	override val addressTo: String,
	override val confirmations: BigInteger,
	override val type: TransactionType,
	override val walletId: String,
	override val blockchain: String,
	override val coinShortName: String,
	val sendDecimals: Int,
	val receiveDecimals: Int,
	val sendAmount: BigInteger,
	val receiveAmount: BigInteger,
	val sendFiatAmount: BigDecimal,
	val receiveFiatAmount: BigDecimal,
	val fee: BigInteger,
	override val feeFiat: BigDecimal,
	val sendDarkIconUrl: String,
	val sendLightIconUrl: String,
	val receiveDarkIconUrl: String,
	val receiveLightIconUrl: String,
	val walletIds: List<String>,
	val receiveShortName: String,
	val sendShortName: String,
	val sendContract: String,
	val receiveContract: String,
	override val assetId: String,
	val chainId: Long
) : BaseTransaction(
	date = date,
	addressFrom = addressFrom,
	addressTo = addressTo,
	confirmations = confirmations,
	type = type,
	coinShortName = coinShortName,
	selectedFiatName = selectedFiatName,
	zeroAmount = BigDecimal.ZERO,
	selectedFiatSymbol = selectedFiatSymbol,
	walletId = walletId,
	title = "",
	amount = "",
	feeFiat = feeFiat,
	hash = hash,
	blockchain = blockchain,
	assetId = assetId, isWatchWallet = ""
), Parcelable {

	/**
	 * Scales the raw integer fee down by a fixed 10^18, whatever sendDecimals or receiveDecimals
	 * hold, keeping 8 places and rounding toward negative infinity. For example, a fee of
	 * 21000000000000 gives 0.00002100, while a fee of 1 gives 0.00000000 because everything past
	 * the eighth place is dropped.
	 */
	override val formattedFee: String get() {
		val decimalFee = fee.toBigDecimal() //weiFee
			.divide(
				BigDecimal.TEN.pow(18),
				8,
				BigDecimal.ROUND_FLOOR
			)
		return decimalFee.formatTrimmed(0, 7)
	}

	/**
	 * Overrides the base property with a getter that returns BigDecimal.ZERO on every read, the
	 * same value passed to the base constructor.
	 */
	override val zeroAmount: BigDecimal
		get() = BigDecimal.ZERO

	/**
	 * Returns 0 because only strings, numbers and serialized values are written, and no file
	 * descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes thirty values in constructor order. Parcel keeps no field names, so createFromParcel
	 * reads them back purely by position, and any reordering here must be mirrored there.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(hash)
			writeString(selectedFiatName)
			writeString(selectedFiatSymbol)
			writeLong(date)
			writeString(addressFrom)
			writeString(addressTo)
			// BigInteger and BigDecimal values go through Java serialization, and createFromParcel
			// casts them back with as, which throws ClassCastException if the positions drift.
			writeSerializable(confirmations)
			// The enum travels as its constant name and is restored with TransactionType.valueOf,
			// which throws IllegalArgumentException for a name it does not know.
			writeString(type.name)
			writeString(walletId)
			writeString(blockchain)
			writeString(coinShortName)
			writeInt(sendDecimals)
			writeInt(receiveDecimals)
			writeSerializable(sendAmount)
			writeSerializable(receiveAmount)
			writeSerializable(sendFiatAmount)
			writeSerializable(receiveFiatAmount)
			writeSerializable(fee)
			writeSerializable(feeFiat)
			writeString(sendDarkIconUrl)
			writeString(sendLightIconUrl)
			writeString(receiveDarkIconUrl)
			writeString(receiveLightIconUrl)
			// The list is written with a length prefix and comes back through
			// createStringArrayList as an ArrayList, so list equality with the original still
			// holds.
			writeStringList(walletIds)
			writeString(receiveShortName)
			writeString(sendShortName)
			writeString(sendContract)
			writeString(receiveContract)
			writeString(assetId)
			writeLong(chainId)
		}
	}

	/**
	 * Compares all thirty properties one by one and stops at the first difference. walletIds is
	 * compared element by element in order, and the BigDecimal fields compare by value and scale,
	 * so 1.0 and 1.00 count as different.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ExchangeTransaction) return false

		if (hash != other.hash) return false
		if (selectedFiatName != other.selectedFiatName) return false
		if (selectedFiatSymbol != other.selectedFiatSymbol) return false
		if (date != other.date) return false
		if (addressFrom != other.addressFrom) return false
		if (addressTo != other.addressTo) return false
		if (confirmations != other.confirmations) return false
		if (type != other.type) return false
		if (walletId != other.walletId) return false
		if (blockchain != other.blockchain) return false
		if (coinShortName != other.coinShortName) return false
		if (sendDecimals != other.sendDecimals) return false
		if (receiveDecimals != other.receiveDecimals) return false
		if (sendAmount != other.sendAmount) return false
		if (receiveAmount != other.receiveAmount) return false
		if (sendFiatAmount != other.sendFiatAmount) return false
		if (receiveFiatAmount != other.receiveFiatAmount) return false
		if (fee != other.fee) return false
		if (feeFiat != other.feeFiat) return false
		if (sendDarkIconUrl != other.sendDarkIconUrl) return false
		if (sendLightIconUrl != other.sendLightIconUrl) return false
		if (receiveDarkIconUrl != other.receiveDarkIconUrl) return false
		if (receiveLightIconUrl != other.receiveLightIconUrl) return false
		if (walletIds != other.walletIds) return false
		if (receiveShortName != other.receiveShortName) return false
		if (sendShortName != other.sendShortName) return false
		if (sendContract != other.sendContract) return false
		if (receiveContract != other.receiveContract) return false
		if (assetId != other.assetId) return false
		if (chainId != other.chainId) return false

		return true
	}

	/**
	 * Combines the same thirty fields as equals with the usual multiply-by-31 scheme, so equal
	 * objects always hash alike. A field added to equals must be added here too.
	 */
	override fun hashCode(): Int {
		var result = hash.hashCode()
		result = 31 * result + selectedFiatName.hashCode()
		result = 31 * result + selectedFiatSymbol.hashCode()
		result = 31 * result + date.hashCode()
		result = 31 * result + addressFrom.hashCode()
		result = 31 * result + addressTo.hashCode()
		result = 31 * result + confirmations.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + walletId.hashCode()
		result = 31 * result + blockchain.hashCode()
		result = 31 * result + coinShortName.hashCode()
		// Int fields are added as they are, since an Int's hash is its own value.
		result = 31 * result + sendDecimals
		result = 31 * result + receiveDecimals
		result = 31 * result + sendAmount.hashCode()
		result = 31 * result + receiveAmount.hashCode()
		result = 31 * result + sendFiatAmount.hashCode()
		result = 31 * result + receiveFiatAmount.hashCode()
		result = 31 * result + fee.hashCode()
		result = 31 * result + feeFiat.hashCode()
		result = 31 * result + sendDarkIconUrl.hashCode()
		result = 31 * result + sendLightIconUrl.hashCode()
		result = 31 * result + receiveDarkIconUrl.hashCode()
		result = 31 * result + receiveLightIconUrl.hashCode()
		result = 31 * result + walletIds.hashCode()
		result = 31 * result + receiveShortName.hashCode()
		result = 31 * result + sendShortName.hashCode()
		result = 31 * result + sendContract.hashCode()
		result = 31 * result + receiveContract.hashCode()
		result = 31 * result + assetId.hashCode()
		result = 31 * result + chainId.hashCode()
		return result
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field of the class, which is where the Android
		 * Parcelable machinery looks for it.
		 */
		@JvmField
		val CREATOR = object : Parcelable.Creator<ExchangeTransaction> {
			override fun createFromParcel(parcel: Parcel): ExchangeTransaction {
				// Arguments are positional, so each read fills the parameter at the same position.
				// The !! throws NullPointerException if a string slot holds null; writeToParcel
				// never writes one, because every string property it writes is non-null.
				return ExchangeTransaction(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readLong(),
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readSerializable() as BigInteger,
					parcel.readString()!!.let { TransactionType.valueOf(it) },
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readInt(),
					parcel.readSerializable() as BigInteger,
					parcel.readSerializable() as BigInteger,
					parcel.readSerializable() as BigDecimal,
					parcel.readSerializable() as BigDecimal,
					parcel.readSerializable() as BigInteger,
					parcel.readSerializable() as BigDecimal,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.createStringArrayList()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readLong()
				)
			}

			// Returns an array of the requested size filled with nulls, for the framework to fill
			// in.
			override fun newArray(size: Int): Array<ExchangeTransaction?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Lists every constructor property in constructor order, including the addresses and amounts.
	 */
	override fun toString(): String {
		return "ExchangeTransaction(hash=$hash," +
				" selectedFiatName=$selectedFiatName," +
				" selectedFiatSymbol=$selectedFiatSymbol," +
				" date=$date," +
				" addressFrom=$addressFrom," +
				" addressTo=$addressTo," +
				" confirmations=$confirmations," +
				" type=$type," +
				" walletId=$walletId," +
				" blockchain=$blockchain," +
				" coinShortName=$coinShortName," +
				" sendDecimals=$sendDecimals," +
				" receiveDecimals=$receiveDecimals," +
				" sendAmount=$sendAmount," +
				" receiveAmount=$receiveAmount," +
				" sendFiatAmount=$sendFiatAmount," +
				" receiveFiatAmount=$receiveFiatAmount," +
				" fee=$fee," +
				" feeFiat=$feeFiat," +
				" sendDarkIconUrl=$sendDarkIconUrl," +
				" sendLightIconUrl=$sendLightIconUrl," +
				" receiveDarkIconUrl=$receiveDarkIconUrl," +
				" receiveLightIconUrl=$receiveLightIconUrl," +
				" walletIds=$walletIds," +
				" receiveShortName=$receiveShortName," +
				" sendShortName=$sendShortName," +
				" sendContract=$sendContract," +
				" receiveContract=$receiveContract," +
				" assetId=$assetId," +
				" chainId=$chainId)"
	}
}
