package ltc.model

import com.google.gson.annotations.SerializedName

/**
 * Inherits the error fields, so one body can carry data or an error.
 */
data class LtcAllResponseModel(
    @SerializedName("transactions") val transactions: List<LtcShortTransactionResponseModel>,
    @SerializedName("utxo") val utxo: List<Utxo>,
    @SerializedName("lastblock") val latestBlock: Long?
) : ErrorResponse() {
    /** The latest block, under the name the first commit's MergeHalvesResponses reads it. */
    val lastBlock: Long? get() = latestBlock
}
