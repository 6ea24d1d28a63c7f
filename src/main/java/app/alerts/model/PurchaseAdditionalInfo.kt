package app.alerts.model

import java.math.BigDecimal

/**
 * Purchase details added on top of AdditionalInfo; several base fields get fixed values here, such
 * as an empty blockchain and null in the fourth argument.
 */
class PurchaseAdditionalInfo(
    from: String,
    to: String,
    darkIconUrl: String?,
    lightIconUrl: String?,
    rawFiatAmount: BigDecimal,
    assetId: String,
    alert: String,
    network: String?,
    paymentMethod: String?,
    purchaseCurrencyName: String,
    purchaseCurrencyTicker: String?,
    orderId: String,
    providerName: String,
    providerUrl: String,
    isPending: Boolean,
    cryptoName: String,
) : AdditionalInfo(alert, from, to, null, "", "", darkIconUrl, lightIconUrl, "", rawFiatAmount, assetId, false, null) {
    /**
     * Kept under its own name because the overridden from getter below returns this value instead
     * of the one passed to the base class.
     */
    val fromCurrency = from

    val toCurrency = to

    val subtitle = ""

    override val darkIconUrl: String? = darkIconUrl

    override val lightIconUrl: String? = lightIconUrl

    override val rawFiatAmount: BigDecimal = rawFiatAmount

    override val assetId: String = assetId

    override val alert: String = alert

    val network = network

    val paymentMethod: String? = paymentMethod

    val purchaseCurrencyName = purchaseCurrencyName

    val purchaseCurrencyTicker = purchaseCurrencyTicker

    val orderId = orderId

    val providerName = providerName

    val providerUrl = providerUrl

    val isPending = isPending

    val cryptoName = cryptoName

    /**
     * Returns toCurrency, which has the same value as the to argument.
     */
    override val to get() = toCurrency
    override val from: String get() = fromCurrency
    /**
     * Always the empty subtitle, so a purchase never has a blockchain text for search or display.
     */
    override val blockchain: String get() = subtitle
}
