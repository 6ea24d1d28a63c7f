/*
 * Gson request body for an order that carries the same fiat, asset, amount, country and nullable
 * state fields as AvailableProvidersRequest, plus walletId, provider and address.
 */
package app.onramp.model

import com.google.gson.annotations.SerializedName

data class CreateOrderRequest(
    @SerializedName("walletId")
    val walletId: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("fromFiat")
    val fromFiat: String,
    @SerializedName("toAsset")
    val toAsset: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("state")
    val state: String?,
    @SerializedName("address")
    val address: String
)
