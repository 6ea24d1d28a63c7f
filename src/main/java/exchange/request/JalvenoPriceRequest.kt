/*
 * Describes a price request body for Gson serialization.
 */
package exchange.request

import com.google.gson.annotations.SerializedName

/**
 * Both assets are required; amountFrom may be null.
 */
data class JalvenoPriceRequest(
    @SerializedName("fromAsset")
    val fromAsset: String,
    @SerializedName("toAsset")
    val toAsset: String,
    @SerializedName("amountFrom")
    val amountFrom: String?
)
