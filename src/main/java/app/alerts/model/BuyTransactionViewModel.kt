package app.alerts.model

import app.media.ImageUrls
import app.transaction.TransactionType

/**
 * A buy order's history row (app.transactions.ui.TxViewModelMapper's buy branch): its status label as title,
 * its time, its status badge and details, the bought coin's ticker, the two amount lines (what was paid, what
 * is received), the coin's and the fiat's icons, a status icon for failed or held orders, and the wallet.
 */
class BuyTransactionViewModel(
    override val title: String,
    override val date: String,
    override val timestamp: Long,
    override val status: TransactionViewModel.TransactionStatus,
    override val additionalInfo: PurchaseAdditionalInfo,
    override val txType: TransactionType,
    val currency: String,
    val firstLine: String,
    val secondLine: String,
    val icons: List<ImageUrls>,
    val fiatIcons: List<ImageUrls>,
    val statusIcon: Int?,
    val walletId: String,
) : TransactionItem(title, title, date, date, txType, timestamp, status, additionalInfo) {

    /** Case-insensitive match on the title, the two amount lines and the coin's ticker. */
    override fun matchesSearch(searchString: String): Boolean =
        title.contains(searchString, true) || firstLine.contains(searchString, true) ||
            secondLine.contains(searchString, true) || currency.contains(searchString, true)
}
