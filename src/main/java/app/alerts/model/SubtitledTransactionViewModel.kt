package app.alerts.model

import android.os.Parcel
import android.os.Parcelable
import io.noone.androidwallet.R
import app.media.ImageUrls
import app.transactions.TransactionType

/**
 * A transaction item that shows a subtitle; title and date also fill the preview title and preview
 * date in the base class.
 */
open class SubtitledTransactionViewModel(
    override val title: String,
    override val date: String,
    override val timestamp: Long,
    override val status: TransactionViewModel.TransactionStatus,
    override val additionalInfo: PurchaseAdditionalInfo,
    override val txType: TransactionType,
    val subtitle: String,
    val assetName: String?,
    val assetNetwork: String?,
    val icons: List<ImageUrls>?,
    val rightSideIcons: List<ImageUrls>?,
    val badge: Int?,
    val walletId: String
) : TransactionItem(title, title, date, date, txType, timestamp, status, additionalInfo) {

    /**
     * Every instance gets the same history icon, whatever its type or status.
     */
    val iconResId: Int? = R.drawable.ic_vector_history

    override fun matchesSearch(searchString: String): Boolean {
        // Items of this kind are never filtered out by a search.
        return true
    }

    /** The asset's images ([icons]; none when it has none), as the purchase details' balance row reads them. */
    val assets: List<ImageUrls> get() = icons.orEmpty()

    /** Writes the base fields as TransactionItem does, then this item's own. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(subtitle)
        dest.writeString(assetName)
        dest.writeString(assetNetwork)
        dest.writeTypedList(icons)
        dest.writeTypedList(rightSideIcons)
        dest.writeValue(badge)
        dest.writeString(walletId)
    }

    /** Reads the base fields as TransactionItem.CREATOR does, then this item's own. */
    companion object CREATOR : Parcelable.Creator<SubtitledTransactionViewModel> {
        override fun createFromParcel(parcel: Parcel): SubtitledTransactionViewModel {
            val base = TransactionItem.CREATOR.createFromParcel(parcel)
            return SubtitledTransactionViewModel(base.title, base.date, base.timestamp, base.status, base.additionalInfo as PurchaseAdditionalInfo,
                base.txType, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.createTypedArrayList(ImageUrls.CREATOR),
                parcel.createTypedArrayList(ImageUrls.CREATOR), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubtitledTransactionViewModel?> = arrayOfNulls(size)
    }
}
