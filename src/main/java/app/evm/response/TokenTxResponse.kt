/*
 * Gson maps one token transaction log: a topics list, a data payload, and block, time and gas
 * details as strings.
 */
package app.evm.response

import com.google.gson.annotations.SerializedName

/**
 * topics is the only non-null type here, yet Gson leaves it null when the key is absent.
 */
data class TokenTxResponse(
    @SerializedName("topics") val topics: List<String>,
    @SerializedName("data") val data: String?,
    @SerializedName("blockNumber") val blockNumber: String?,
    @SerializedName("timeStamp") val timeStamp: String?,
    @SerializedName("gasPrice") val gasPrice: String?,
    @SerializedName("gasUsed") val gasUsed: String?,
    @SerializedName("transactionHash") val transactionHash: String?
)
