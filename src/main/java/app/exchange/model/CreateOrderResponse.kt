/*
 * Gson model of a created order: its ID and the URL to redirect to.
 */
package app.exchange.model

import com.google.gson.annotations.SerializedName

data class CreateOrderResponse(
    @SerializedName("redirectUrl")
    val redirectUrl: String,

    @SerializedName("orderId")
    val orderId: String
)
