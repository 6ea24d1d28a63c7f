/*
 * Gson model of a short transaction entry; block id, hash, time, balance change and address may
 * each be null.
 */
package ltc.model

import com.google.gson.annotations.SerializedName

data class LtcShortTransactionResponseModel(
    @SerializedName("block_id") val blockId: Long?,
    @SerializedName("hash") val hash: String?,
    @SerializedName("time") val time: Long?,
    @SerializedName("balance_change") val balanceChange: Long?,
    @SerializedName("address") val address: String?
)
