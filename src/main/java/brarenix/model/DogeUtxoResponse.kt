/*
 * One unspent output as Gson maps it, read from the JSON keys block_id, transaction_hash, index,
 * value and address. All fields are mutable and stay null when their key is absent.
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

data class DogeUtxoResponse(
    @SerializedName("block_id") var blockId: Long? = null,
    @SerializedName("transaction_hash") var transactionHash: String? = null,
    @SerializedName("index") var index: Int? = null,
    @SerializedName("value") var value: Long? = null,
    @SerializedName("address") var address: String? = null
) {
    override fun toString(): String {
        return "DogeUtxoResponseModel(" +
                "blockId=$blockId, " +
                "transactionHash=$transactionHash, " +
                "index=$index, " +
                "value=$value, " +
                "address=$address" +
                ")"
    }
}
