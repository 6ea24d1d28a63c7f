/*
 * Gson request body holding a fiat code, a target asset, the amount as text, a country and a
 * nullable state, each under a JSON key matching its name.
 */
package app.onramp.model

import com.google.gson.annotations.SerializedName

data class AvailableProvidersRequest(
    @SerializedName("fromFiat")
    val fromFiat: String,
    @SerializedName("toAsset")
    val toAsset: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("state")
    val state: String?
)
