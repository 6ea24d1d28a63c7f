/*
 * Short transaction summary as Gson maps it: block id, hash, time, balance change and address.
 * Every field is mutable and nullable, so each one stays null when its key is missing from the
 * JSON.
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

data class DogeShortTransactionResponse(
    @SerializedName("block_id") var blockId: Long? = null,
    @SerializedName("hash") var hash: String? = null,
    @SerializedName("time") var time: Long? = null,
    @SerializedName("balance_change") var balanceChange: Long? = null,
    @SerializedName("address") var address: String? = null
) {
    /**
     * Lists every field in declaration order.
     */
    override fun toString(): String {
        return "DogeShortTransactionResponseModel(" +
                "blockId=$blockId, " +
                "hash=$hash, " +
                "time=$time, " +
                "balanceChange=$balanceChange, " +
                "address=$address" +
                ")"
    }
}
