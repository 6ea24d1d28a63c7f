/*
 * Describes a mutable quote request body for Gson serialization.
 */
package exchange.request

import com.google.gson.annotations.SerializedName

/**
 * Requires an address; amount may be null.
 */
data class QuoteRequest(
    @SerializedName("fromAsset")
    var fromAsset: String,
    @SerializedName("toAsset")
    var toAsset: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("amount")
    var amount: String?,
    @SerializedName("slippage")
    var slippage: Double
)
