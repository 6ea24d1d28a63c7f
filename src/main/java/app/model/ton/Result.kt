/*
 * Gson model of an account state reply: balance stays a string while sync_utime parses as a Long,
 * and the last transaction and block arrive as nested objects; any field may be null.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("@type") val type: String?,
    @SerializedName("balance") val balance: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: String?,
    @SerializedName("last_transaction_id") val lastTransactionId: LastTransactionId?,
    @SerializedName("block_id") val blockId: BlockId?,
    @SerializedName("frozen_hash") val frozenHash: String?,
    @SerializedName("sync_utime") val syncUtime: Long?,
    @SerializedName("@extra") val extra: String?,
    @SerializedName("state") val state: String?
)
