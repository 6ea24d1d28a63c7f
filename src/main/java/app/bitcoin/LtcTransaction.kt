/*
 * Models one Litecoin transaction on top of BaseTransaction. It keeps the amount and fee as whole
 * litoshi integers and derives coin-unit values from them only when read. The secondary
 * constructor maps the fetch step's names onto the primary constructor's parameters. It also
 * builds the wallet id from a fresh LtcWallet for the same asset and address type. Parcelling
 * relies on writeToParcel and createFromParcel handling all nineteen primary-constructor values in
 * exactly the same order.
 */
package app.bitcoin

import address.AddressType
import android.os.Parcel
import android.os.Parcelable
import app.bundle.formatTrimmed
import app.transaction.BaseTransaction
import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

/**
 * createFromParcel calls this primary constructor by position, so reordering or inserting
 * parameters here means updating that call too.
 */
class LtcTransaction(
    override val timestamp: Long,
    val addressType: AddressType,
    override val coinShortName: String,
    override val selectedFiatName: String,
    override val selectedFiatSymbol: String,
    override var addressFrom: String,
    override var addressTo: String,
    override val walletId: String,
    override val hash: String,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override val blockchain: String,
    override val assetId: String,
    override val selectedFiatValue: BigDecimal,
    override var feeFiat: BigDecimal,
    override val confirmations: BigInteger,
    val value: BigInteger,
    private var feeRaw: BigInteger,
    override val type: TransactionType
) : BaseTransaction(
    timestamp,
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
), Parcelable{

    /**
     * A transaction fetched on its own (app.litecoin.data.fetchTransactionV2), under that step's names: [cryptoName] the coin's
     * short name, [cryptoSymbol] the chain's name, [icon] / [fiatIcon] the dark / light icon, [fiatAmountInUsd] and
     * [feeAmountFiat] the amount and fee in the selected fiat, [feeAmount] the fee in litoshi, [convertPrice] the fiat those
     * amounts were converted into (the fiat name when [fiatName] is empty). It is stored under the id of the Litecoin wallet of
     * [addressType] holding [assetId].
     */
    constructor(
        timestamp: Long,
        addressType: AddressType,
        cryptoName: String,
        fiatName: String,
        fiatSymbol: String,
        fromAddress: String,
        toAddress: String,
        assetId: String,
        icon: String,
        fiatIcon: String,
        cryptoSymbol: String,
        fiatAmountInUsd: BigDecimal,
        feeAmount: BigInteger,
        feeAmountFiat: BigDecimal,
        txType: TransactionType,
        txid: String,
        confirmations: BigInteger,
        value: BigInteger,
        convertPrice: String,
    ) : this(
        timestamp, addressType, cryptoName, fiatName.ifEmpty { convertPrice }, fiatSymbol, fromAddress, toAddress,
        LtcWallet(assetId = assetId, addressType = addressType).id, txid, fiatIcon, icon, cryptoSymbol, assetId,
        fiatAmountInUsd, feeAmountFiat, confirmations, value, feeAmount, txType,
    )

    /** The fee in litoshi (the stored transaction's fee). */
    val fee: BigInteger
        get() = feeRaw

    /**
     * Divides by 10^8 without a rounding mode, which is exact because any BigInteger over a power
     * of ten terminates; for example, 150000000 litoshi gives 1.5.
     */
    override val amount: BigDecimal
        get() = value.toBigDecimal().divide(BigDecimal.TEN.pow(8))

    // Fee converted from the smallest unit, rounded down to 8 digits
    override val formattedFee: String
        get() = (feeRaw.toBigDecimal().divide(BigDecimal.TEN.pow(8), 8, BigDecimal.ROUND_FLOOR)).formatTrimmed(0, 7)

    /**
     * No written value is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below is the contract createFromParcel reads back. Any field added or moved
     * here must move identically there, or later reads get the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(coinShortName)
            writeString(selectedFiatName)
            writeSerializable(selectedFiatValue)
            writeString(selectedFiatSymbol)
            writeLong(timestamp)
            writeString(addressFrom)
            writeString(addressTo)
            writeSerializable(confirmations)
            // Enums travel as their constant names and are restored with valueOf, which throws
            // IllegalArgumentException for a name the enum does not have.
            writeString(type.name)
            writeString(walletId)
            writeString(hash)
            writeSerializable(value)
            writeString(addressType.name)
            // The raw litoshi fee is written, not the formatted value, so fee and formattedFee are
            // recomputed after reading.
            writeSerializable(feeRaw)
            writeSerializable(feeFiat)
            writeString(lightIconUrl)
            writeString(darkIconUrl)
            writeString(blockchain)
            writeString(assetId)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable requires
     * on the class.
     */
    companion object CREATOR : Parcelable.Creator<LtcTransaction> {
        override fun createFromParcel(parcel: Parcel): LtcTransaction {
            return parcel.run {
                // Each string read uses !!, so a null written for any string field throws
                // NullPointerException here.
                val coinShortName = readString()!!
                val selectedFiatName = readString()!!
                // Number fields come back through Java serialization and are cast. If the read
                // order drifts from the write order, these casts fail with ClassCastException.
                val selectedFiatValue = readSerializable() as BigDecimal
                val selectedFiatSymbol = readString()!!
                val timestamp = readLong()
                val addressFrom = readString()!!
                val addressTo = readString()!!
                val confirmations = readSerializable() as BigInteger
                val type = TransactionType.valueOf(readString()!!)
                val walletId = readString()!!
                val hash = readString()!!
                val value = readSerializable() as BigInteger
                val addressType = AddressType.valueOf(readString()!!)
                val fee = readSerializable() as BigInteger
                val feeFiat = readSerializable() as BigDecimal
                val lightIconUrl = readString()!!
                val darkIconUrl = readString()!!
                val blockchain = readString()!!
                val assetId = readString()!!

                // Read order differs from parameter order, so each local is matched by name. For
                // example, fee fills feeRaw, and walletId is reused as stored rather than rebuilt
                // from an LtcWallet.
                LtcTransaction(timestamp, addressType, coinShortName, selectedFiatName, selectedFiatSymbol, addressFrom, addressTo, walletId, hash, lightIconUrl, darkIconUrl, blockchain, assetId, selectedFiatValue, feeFiat, confirmations, value, fee, type)
            }
        }

        /**
         * Arrays start all null, matching the nullable element type.
         */
        override fun newArray(size: Int): Array<LtcTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
