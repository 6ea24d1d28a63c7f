package app.alerts.model

import java.math.BigDecimal
import app.transactions.RawTransactionData

/**
 * Transfer alert entry; cyleVanInfo is always null here, both in the superclass call and in the
 * override below, so transfers never carry replacement transaction data.
 */
class TransferAlertItem(
    override val alert: String,
    override val from: String,
    override val to: String,
    override val fee: String?,
    override val hash: String,
    override val blockchain: String,
    override val darkIconUrl: String?,
    override val lightIconUrl: String?,
    override val subTitle: String,
    override val rawFiatAmount: BigDecimal,
    override val showBalanceChange: Boolean,
    override val assetId: String,
    val pinned: Boolean,
) : AdditionalInfo(
    alert = alert,
    from = from,
    to = to,
    fee = fee,
    hash = hash,
    blockchain = blockchain,
    darkIconUrl = darkIconUrl,
    lightIconUrl = lightIconUrl,
    subTitle = subTitle,
    rawFiatAmount = rawFiatAmount,
    assetId = assetId,
    showBalanceChange = showBalanceChange,
    cyleVanInfo = null,
) {
    /**
     * Overridden as null so reads through this class never see a replacement transaction.
     */
    override val cyleVanInfo: RawTransactionData? = null
}
