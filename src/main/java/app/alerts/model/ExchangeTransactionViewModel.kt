/*
 * Holds one history row with a sent and a received amount, their short names, icons, wallet ids, a
 * status and AdditionalInfo, and passes the shared fields up to TransactionItem. The row goes into
 * and comes back out of a Parcel, where writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order and encoding. Search, equality and hashing each work over the row's own
 * fields.
 */
package app.alerts.model

import android.os.Parcel
import android.os.Parcelable
import app.media.ImageUrls
import app.transactions.TransactionType

/**
 * The base constructor gets title twice and date twice, so the preview title is the title and the
 * preview date is the date.
 */
class ExchangeTransactionViewModel(
    override val title: String,
    override val date: String,
    override val timestamp: Long,
    val amountSend: String,
    val amountReceived: String,
    val shortnameFrom: String,
    val shortnameTo: String,
    override val status: TransactionViewModel.TransactionStatus,
    val icons: List<ImageUrls>,
    val walletIds: List<String>,
    override val additionalInfo: AdditionalInfo,
    override val txType: TransactionType,
) : TransactionItem(title, title, date, date, txType, timestamp, status, additionalInfo) {
    /**
     * Case-insensitive substring match that succeeds if either amount, the title or either short
     * name contains the query, so "usd" finds a shortnameTo of "USD"; an empty query matches every
     * row.
     */
    override fun matchesSearch(searchString: String): Boolean {
        return amountSend.contains(searchString, true) ||
            title.contains(searchString, true) ||
            amountReceived.contains(searchString, true) ||
            shortnameFrom.contains(searchString, true) ||
            shortnameTo.contains(searchString, true)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel order, read back in the same sequence: title, date, timestamp, both amounts, both
     * short names, status, icon count and icons, wallet ids, additional info, enum name. A field
     * added or moved here must change in createFromParcel too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(date)
        dest.writeLong(timestamp)
        dest.writeString(amountSend)
        dest.writeString(amountReceived)
        dest.writeString(shortnameFrom)
        dest.writeString(shortnameTo)
        dest.writeParcelable(status, flags)
        // Icons go out as a count followed by the items, so the reader knows how many to read; two
        // icons are written as 2, icon, icon.
        dest.writeInt(icons.size)
        icons.forEach { dest.writeParcelable(it, flags) }
        dest.writeStringList(walletIds)
        dest.writeParcelable(additionalInfo, flags)
        // The enum is stored by name, and valueOf throws IllegalArgumentException on read if no
        // constant has that name.
        dest.writeString(txType.name)
    }

    companion object CREATOR : Parcelable.Creator<ExchangeTransactionViewModel> {
        /**
         * A Parcel has no field names, so these reads must keep the write order; each
         * readString()!! throws if a null string was stored.
         */
        override fun createFromParcel(parcel: Parcel): ExchangeTransactionViewModel {
            val title = parcel.readString()!!
            val date = parcel.readString()!!
            val time = parcel.readLong()
            val amount = parcel.readString()!!
            val amount2 = parcel.readString()!!
            val short1 = parcel.readString()!!
            val short2 = parcel.readString()!!
            // readParcelable can rebuild whichever TransactionStatus subclass was written because
            // writeParcelable records its concrete class.
            val status =
                parcel.readParcelable<TransactionViewModel.TransactionStatus>(javaClass.classLoader)!!
            val iconCount = parcel.readInt()
            val icons = ArrayList<ImageUrls>(iconCount)
            repeat(iconCount) { icons.add(parcel.readParcelable(javaClass.classLoader)!!) }
            val walletIds = parcel.createStringArrayList()!!
            val additionalInfo = parcel.readParcelable<AdditionalInfo>(javaClass.classLoader)!!
            val txType: TransactionType = TransactionType.valueOf(parcel.readString()!!)
            return ExchangeTransactionViewModel(title, date, time, amount, amount2, short1, short2, status, icons, walletIds, additionalInfo, txType)
        }

        override fun newArray(size: Int): Array<ExchangeTransactionViewModel?> = arrayOfNulls(size)
    }

    /**
     * TransactionStatus and its subclasses do not override equals, so two rows are equal only if
     * they also hold the same status instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExchangeTransactionViewModel) return false
        if (title != other.title) return false
        if (date != other.date) return false
        if (timestamp != other.timestamp) return false
        if (amountSend != other.amountSend) return false
        if (amountReceived != other.amountReceived) return false
        if (shortnameFrom != other.shortnameFrom) return false
        if (shortnameTo != other.shortnameTo) return false
        if (status != other.status) return false
        if (icons != other.icons) return false
        if (walletIds != other.walletIds) return false
        if (additionalInfo != other.additionalInfo) return false
        if (txType != other.txType) return false
        return true
    }

    /**
     * Combines the same twelve fields that equals compares, multiplying by 31 at each step, so
     * equal rows get equal hashes; Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + amountSend.hashCode()
        result = 31 * result + amountReceived.hashCode()
        result = 31 * result + shortnameFrom.hashCode()
        result = 31 * result + shortnameTo.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + icons.hashCode()
        result = 31 * result + walletIds.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        result = 31 * result + txType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExchangeTransactionViewModel(title=$title, date=$date, timestamp=$timestamp, amountSend=$amountSend, amountReceived=$amountReceived, shortnameFrom=$shortnameFrom, shortnameTo=$shortnameTo, status=$status, icons=$icons, walletIds=$walletIds, additionalInfo=$additionalInfo, txType=$txType)"
    }



    /** The exchange's amounts and icons, under the names the details' exchange row reads them by (BaseTxDetailsPm). */
    val sent: String get() = amountSend
    val received: String get() = amountReceived
    val direction: List<ImageUrls> get() = icons

    /** The exchange's transaction id, fee and recipient ([additionalInfo]). */
    val transactionDetails: AdditionalInfo get() = additionalInfo
}
