package actions

import app.analytics.AnalyticsParams

/**
 * Forwards the order's analytics parameters, fiat code, amount, country, order id and provider to
 * the host tracker's buy event builder, and discards that builder's result.
 */
internal class SubmitOrderFunction(private val host: ExchangeViewModel) :
    (AnalyticsParams, String, String, String, String, String) -> Unit {
    override fun invoke(
        assetParams: AnalyticsParams,
        fiatCurrency: String,
        amountFrom: String,
        residenceCountry: String,
        orderId: String,
        provider: String
    ) = host.tracker.buildTrackBuyEvent(
        assetParams,
        fiatCurrency,
        amountFrom,
        residenceCountry,
        orderId,
        provider
    ).let { Unit }
}
