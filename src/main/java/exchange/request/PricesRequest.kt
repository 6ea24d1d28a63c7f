/*
 * Describes a mutable prices request body for Gson.
 */
package exchange.request

import com.google.gson.annotations.SerializedName

/**
 * Like PriceRequest but without slippage.
 */
data class PricesRequest(
    @SerializedName("fromAsset")
    var fromAsset: String,
    @SerializedName("toAsset")
    var toAsset: String,
    @SerializedName("amount")
    var amount: String?
)
