/*
 * Holds a transaction list entry with its titles, dates, type, timestamp, status and
 * AdditionalInfo, and parcels them in one fixed order. writeToParcel and Creator.createFromParcel
 * must stay in step. The type is written as its enum name, while status and additionalInfo are
 * written as nested parcelables and read back through this class's loader. matchesSearch is the
 * filter hook and matches everything unless a subclass overrides it.
 */
package app.alerts.model

import android.os.Parcel
import android.os.Parcelable
import app.transactions.TransactionType
import java.io.Serializable

open class TransactionItem(
    open val title: String,
    open val previewTitle: String,
    open val previewDate: String,
    open val date: String,
    open val txType: TransactionType,
    open val timestamp: Long,
    open val status: TransactionViewModel.TransactionStatus,
    open val additionalInfo: AdditionalInfo
) : Parcelable, Serializable {
    class Creator : Parcelable.Creator<TransactionItem> {
        override fun createFromParcel(parcel: Parcel): TransactionItem {
            // Reads the values in writeToParcel's order. An unknown type name makes
            // TransactionType.valueOf throw, and a null status or additionalInfo fails at the !!.
            return TransactionItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                TransactionType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readParcelable(TransactionItem::class.java.classLoader)!!,
                parcel.readParcelable(TransactionItem::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TransactionItem?> {
            return arrayOfNulls(size)
        }
    }

    open fun matchesSearch(searchString: String): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(previewTitle)
        dest.writeString(previewDate)
        dest.writeString(date)
        // Written as the enum name rather than the ordinal, so reordering the TransactionType
        // constants does not change what is read back.
        dest.writeString(txType.name)
        dest.writeLong(timestamp)
        dest.writeParcelable(status, flags)
        dest.writeParcelable(additionalInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionItem> = Creator()
    }

    /**
     * The transaction's side of its wallet, as the details models read it (app.ui.txdetails.BaseTxDetailsPm): the
     * address it was sent from ([AdditionalInfo.address]) and, for one this wallet sent, its signed raw form
     * ([AdditionalInfo.rawTransaction]).
     */
    val wallet: AdditionalInfo get() = additionalInfo
}
