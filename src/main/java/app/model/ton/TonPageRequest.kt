package app.model.ton

import com.google.gson.annotations.SerializedName

/** One page of an address's transactions: [limit] items after the first [offset], as of [timestamp] (ms). */
data class TonPageRequest(
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("address")
    val address: String,
)
