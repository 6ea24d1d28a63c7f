package app.alerts.model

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
}
