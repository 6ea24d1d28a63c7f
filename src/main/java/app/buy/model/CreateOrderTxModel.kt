/*
 * Result of creating an order: its id and a redirect URL.
 */
package app.buy.model

data class CreateOrderTxModel(val redirectUrl: String, val orderId: String)
