/*
 * Describes a mutable price request body for Gson.
 */
package exchange.request

import com.google.gson.annotations.SerializedName

/**
 * Slippage is a Float here, while QuoteRequest uses Double.
 */
data class PriceRequest(
    @SerializedName("fromAsset")
    var fromAsset: String,
    @SerializedName("toAsset")
    var toAsset: String,
    @SerializedName("amount")
    var amount: String?,
    @SerializedName("slippage")
    var slippage: Float
)
