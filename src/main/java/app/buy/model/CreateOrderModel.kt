/*
 * Request values for placing an order with a provider; the state may be null.
 */
package app.buy.model

data class CreateOrder(
    val provider: String,
    val fromFiat: String,
    val toAsset: String,
    val amount: String,
    val country: String,
    val state: String?,
    val address: String
)
