/*
 * Carries one fiat-to-crypto purchase record as a BaseTransaction2 and lets Android pass it
 * through a Parcel. writeToParcel flattens every constructor value in a fixed order, and
 * TransactionCreator.createFromParcel reads them back in that same order, so the two must always
 * change together. Enums travel as their names and BigDecimal amounts as serialized objects.
 */
package app.buy.model

import android.os.Parcel
import android.os.Parcelable
import app.media.ImageUrls
import transaction.TransactionType
import transaction.BaseTransaction2
import java.math.BigDecimal

class Transaction(
    val id: String,
    override val timestamp: Long,
    override val txType: TransactionType,
    val icon: ImageUrls,
    val fiatIcon: ImageUrls,
    val fiatSymbol: String,
    val fiatAmount: BigDecimal,
    val fiatPurchaseName: String,
    val fiatPurchaseSymbol: String,
    val fiatPurchaseAmount: BigDecimal,
    val cryptoPurchaseShortName: String,
    val cryptoPurchaseAmount: BigDecimal,
    val provider: String,
    val status: BuyStatus,
    val providerPage: String,
    val asssetId: String,
    val cryptoName: String,
    val walletId: String
) : BaseTransaction2(timestamp, txType, id, icon), Parcelable {

    /** The bought asset's id, under the name TxViewModelMapper reads. */
    val assetId: String get() = asssetId

    /**
     * Rebuilds a Transaction by reading values in exactly the order writeToParcel writes them; a
     * mismatch shifts every later read and yields wrong values or an exception.
     */
    class TransactionCreator : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            // Each !! throws NullPointerException when the parcel holds null where a value is
            // required.
            val id = parcel.readString()!!
            val timestamp = parcel.readLong()
            // The type is stored by constant name, so renaming a TransactionType constant makes
            // valueOf throw IllegalArgumentException for a parcel written with the old name.
            val txType = TransactionType.valueOf(parcel.readString()!!)
            // Nested Parcelables need a class loader; the one that loaded Transaction is used to
            // find ImageUrls.
            val icon = parcel.readParcelable<ImageUrls>(Transaction::class.java.classLoader)!!
            val fiatIcon = parcel.readParcelable<ImageUrls>(Transaction::class.java.classLoader)!!
            val fiatSymbol = parcel.readString()!!
            // The cast expects a BigDecimal at this position; anything else fails with
            // ClassCastException.
            val fiatAmount = parcel.readSerializable() as BigDecimal
            val fiatPurchaseName = parcel.readString()!!
            val fiatPurchaseSymbol = parcel.readString()!!
            val fiatPurchaseAmount = parcel.readSerializable() as BigDecimal
            val cryptoPurchaseShortName = parcel.readString()!!
            val cryptoPurchaseAmount = parcel.readSerializable() as BigDecimal
            val provider = parcel.readString()!!
            val status = BuyStatus.valueOf(parcel.readString()!!)
            val providerPage = parcel.readString()!!
            val asssetId = parcel.readString()!!
            val cryptoName = parcel.readString()!!
            val walletId = parcel.readString()!!
            return Transaction(
                id,
                timestamp,
                txType,
                icon,
                fiatIcon,
                fiatSymbol,
                fiatAmount,
                fiatPurchaseName,
                fiatPurchaseSymbol,
                fiatPurchaseAmount,
                cryptoPurchaseShortName,
                cryptoPurchaseAmount,
                provider,
                status,
                providerPage,
                asssetId,
                cryptoName,
                walletId
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Transaction>(size)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be written here and read in createFromParcel at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(timestamp)
        dest.writeString(txType.name)
        dest.writeParcelable(icon, flags)
        dest.writeParcelable(fiatIcon, flags)
        dest.writeString(fiatSymbol)
        dest.writeSerializable(fiatAmount)
        dest.writeString(fiatPurchaseName)
        dest.writeString(fiatPurchaseSymbol)
        dest.writeSerializable(fiatPurchaseAmount)
        dest.writeString(cryptoPurchaseShortName)
        dest.writeSerializable(cryptoPurchaseAmount)
        dest.writeString(provider)
        dest.writeString(status.name)
        dest.writeString(providerPage)
        dest.writeString(asssetId)
        dest.writeString(cryptoName)
        dest.writeString(walletId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks up the
         * creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = TransactionCreator()
    }


}
