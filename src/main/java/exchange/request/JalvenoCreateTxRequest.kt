/*
 * Describes a create request body that Gson writes under the @SerializedName keys.
 */
package exchange.request

import com.google.gson.annotations.SerializedName

/**
 * Addresses must be non-null; assets and amountFrom may be null.
 */
data class JalvenoCreateTxRequest(
    @SerializedName("fromAsset")
    val fromAsset: String?,
    @SerializedName("toAsset")
    val toAsset: String?,
    @SerializedName("amountFrom")
    val amountFrom: String?,
    @SerializedName("address")
    val address: String,
    @SerializedName("refundAddress")
    val refundAddress: String
)
