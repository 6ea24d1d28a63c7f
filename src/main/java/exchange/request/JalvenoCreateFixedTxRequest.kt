/*
 * Describes a JSON request body whose keys Gson takes from the @SerializedName annotations.
 */
package exchange.request

import com.google.gson.annotations.SerializedName

/**
 * Beyond JalvenoCreateTxRequest it adds id and amountTo; id and both addresses are non-null.
 */
data class JalvenoCreateFixedTxRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("fromAsset")
    val fromAsset: String?,
    @SerializedName("toAsset")
    val toAsset: String?,
    @SerializedName("amountFrom")
    val amountFrom: String?,
    @SerializedName("amountTo")
    val amountTo: String?,
    @SerializedName("address")
    val address: String,
    @SerializedName("refundAddress")
    val refundAddress: String
)
