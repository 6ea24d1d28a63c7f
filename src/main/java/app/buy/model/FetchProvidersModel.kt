/*
 * Request values for fetching provider offers for a fiat, asset, amount and location.
 */
package app.buy.model

data class FetchProviders(
    val fromFiat: String,
    val toAsset: String,
    val amount: String,
    val country: String,
    val state: String?
)
