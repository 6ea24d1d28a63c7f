package app.alerts.model

import android.os.Parcel
import android.os.Parcelable
import app.media.ImageUrls
import app.transaction.TransactionType

/**
 * A buy order's history row (app.transactions.ui.TxViewModelMapper's buy branch): its status label as title,
 * its time, its status badge and details, the bought coin's ticker, the two amount lines (what was paid, what
 * is received), the coin's and the fiat's icons, a status icon for failed or held orders, and the wallet.
 * It is the purchase row that the details' factory (TransactionViewModelFactory) opens as PurchaseTxDetailsPm:
 * the paid line is its subtitle, the ticker its asset, the fiat's icons its right side, the status icon its badge.
 */
class BuyTransactionViewModel(
    title: String,
    date: String,
    timestamp: Long,
    status: TransactionViewModel.TransactionStatus,
    additionalInfo: PurchaseAdditionalInfo,
    txType: TransactionType,
    val currency: String,
    val firstLine: String,
    val secondLine: String,
    icons: List<ImageUrls>,
    val fiatIcons: List<ImageUrls>,
    val statusIcon: Int?,
    walletId: String,
) : SubtitledTransactionViewModel(
    title, date, timestamp, status, additionalInfo, txType, firstLine, currency, null, icons, fiatIcons, statusIcon, walletId
) {

    /** Case-insensitive match on the title, the two amount lines and the coin's ticker. */
    override fun matchesSearch(searchString: String): Boolean =
        title.contains(searchString, true) || firstLine.contains(searchString, true) ||
            secondLine.contains(searchString, true) || currency.contains(searchString, true)

    /** Writes the subtitled item's fields, then the received amount's line. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(secondLine)
    }

    /** Reads the fields as SubtitledTransactionViewModel.CREATOR does, then the received amount's line. */
    companion object CREATOR : Parcelable.Creator<BuyTransactionViewModel> {
        override fun createFromParcel(parcel: Parcel): BuyTransactionViewModel {
            val base = SubtitledTransactionViewModel.CREATOR.createFromParcel(parcel)
            return BuyTransactionViewModel(base.title, base.date, base.timestamp, base.status, base.additionalInfo, base.txType, base.assetName!!,
                base.subtitle, parcel.readString()!!, base.icons!!, base.rightSideIcons!!, base.badge, base.walletId)
        }

        override fun newArray(size: Int): Array<BuyTransactionViewModel?> = arrayOfNulls(size)
    }
}
