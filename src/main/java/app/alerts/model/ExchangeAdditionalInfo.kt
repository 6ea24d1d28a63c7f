package app.alerts.model

import java.math.BigDecimal
import app.transactions.OrderType

// The inherited transaction fields stay empty; exchange details are kept in the properties below.
class ExchangeAdditionalInfo(
    val exchangeId: String?,
    val exchangeTitle: String?,
    rate: String,
    val assetIdFrom: String,
    val assetIdTo: String,
    val orderId: String,
    val exchangeStatus: OrderType,
    rawFiatAmount: BigDecimal
) : AdditionalInfo(
    alert = "",
    from = "",
    to = "",
    fee = "",
    hash = "",
    blockchain = "",
    darkIconUrl = null,
    lightIconUrl = null,
    subTitle = "",
    rawFiatAmount = rawFiatAmount,
    assetId = "",
    showBalanceChange = true,
    cyleVanInfo = null,
) {
    /** The exchange provider's name and the order's status, under the names the share texts read (app.di2.WalletMapper, LinkLabelFormatter). */
    val providerName: String? get() = exchangeTitle
    val status: OrderType get() = exchangeStatus
}
