/*
 * Gson maps one internal transaction record in which every field, including isError, is a nullable
 * string.
 */
package app.evm.response

import com.google.gson.annotations.SerializedName

/**
 * Numeric values such as blockNumber, timeStamp and value stay as text, so callers parse them
 * before comparing or summing.
 */
data class InternalTxResponse(
    @SerializedName("blockNumber") val blockNumber: String?,
    @SerializedName("timeStamp") val timeStamp: String?,
    @SerializedName("hash") val hash: String?,
    @SerializedName("from") val from: String?,
    @SerializedName("to") val to: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("input") val input: String?,
    @SerializedName("isError") val isError: String?
)
