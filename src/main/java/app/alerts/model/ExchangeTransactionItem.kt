/*
 * Models an exchange order as a TransactionItem of type CEX_EXCHANGE, carrying the asset names,
 * short names, providers, tags and an ExchangeAdditionalInfo. The title also serves as the base's
 * preview title, and the date as its preview date. additionalInfo is overridden to return the
 * exchange detail. Searching checks the names and short names without regard to case.
 */
package app.alerts.model

import app.media.ImageUrls
import app.transactions.TransactionType
import java.math.BigDecimal

class ExchangeTransactionItem(
    override val title: String,
    date: String,
    override val timestamp: Long,
    fromName: String?,
    toName: String?,
    shortnameFrom: String,
    shortnameTo: String,
    override val status: TransactionViewModel.TransactionStatus,
    providers: List<ImageUrls>,
    tags: List<String>,
    exchangeInfo: ExchangeAdditionalInfo,
    position: Int?,
    /** The amounts given and received, which the share texts print (app.di2.WalletMapper, LinkLabelFormatter). */
    val fromAmount: BigDecimal = BigDecimal.ZERO,
    val toAmount: BigDecimal = BigDecimal.ZERO,
) : TransactionItem(
    title,
    title,
    date,
    date,
    TransactionType.CEX_EXCHANGE,
    timestamp,
    status,
    exchangeInfo
) {
    val fromName: String?
    val toName: String?
    val shortnameFrom: String
    val shortnameTo: String
    val providers: List<ImageUrls>
    val tags: List<String>
    val exchangeInfo: ExchangeAdditionalInfo
    override val additionalInfo: AdditionalInfo
        get() = exchangeInfo
    override val txType get() = TransactionType.CEX_EXCHANGE

    /** The date and status, under the names app.transactions.ui.TxDetailsMapper reads. */
    val date2: String get() = date
    val status2: TransactionViewModel.TransactionStatus get() = status
    val position: Int?
    override fun matchesSearch(searchString: String): Boolean {
        // Null names count as empty, and an empty search string always matches through
        // title.contains(""). For example, "btc" matches a shortnameFrom of "BTC". Providers and
        // tags are not searched.
        return fromName.orEmpty().contains(searchString, true) ||
                title.contains(searchString, true) ||
                toName.orEmpty().contains(searchString, true) ||
                shortnameFrom.contains(searchString, true) ||
                shortnameTo.contains(searchString, true)
    }

    /**
     * Assigns each val declared above without an initializer, and each one must be set exactly
     * once here.
     */
    init {
        this.fromName = fromName
        this.toName = toName
        this.shortnameFrom = shortnameFrom
        this.shortnameTo = shortnameTo
        this.providers = providers
        this.tags = tags
        this.exchangeInfo = exchangeInfo
        this.position = position
    }
}
