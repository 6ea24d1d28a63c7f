/*
 * Carries one transaction record parsed by Gson, with every field kept as a nullable string as the
 * JSON gives it. Callers must convert numeric fields such as blockNumber, value or gasUsed, and
 * the isError flag, themselves.
 */
package app.evm.response

import com.google.gson.annotations.SerializedName

data class TxResponse(
    @SerializedName("blockNumber") val blockNumber: String?,
    @SerializedName("timeStamp") val timeStamp: String?,
    @SerializedName("hash") val hash: String?,
    @SerializedName("nonce") val nonce: String?,
    @SerializedName("from") val from: String?,
    @SerializedName("to") val to: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("gasPrice") val gasPrice: String?,
    @SerializedName("rawTx") val rawTx: String?,
    @SerializedName("isError") val isError: String?,
    @SerializedName("input") val input: String?,
    @SerializedName("gasUsed") val gasUsed: String?
) {
    /**
     * Every field is printed, and absent ones show as the text null.
     */
    override fun toString(): String {
        return "TxResponse(blockNumber=$blockNumber, timeStamp=$timeStamp, hash=$hash, nonce=$nonce, from=$from, to=$to, value=$value, gasPrice=$gasPrice, rawTx=$rawTx, isError=$isError, input=$input, gasUsed=$gasUsed)"
    }
}
