/*
 * Reply holding transactions, unspent outputs and the last block number as Gson maps them; it
 * extends ErrorResponse, so the same object also carries any error fields and answers
 * isSuccessful.
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

data class DogeAllResponse(
    @SerializedName("transactions") val transactions: List<DogeShortTransactionResponse>,
    @SerializedName("utxo") val utxo: List<DogeUtxoResponse>,
    @SerializedName("lastblock") val lastBlock: Long
) : ErrorResponse() {
    /**
     * Prints lastBlock under the label latestBlock and leaves out the inherited error fields.
     */
    override fun toString(): String {
        return "DogeAllResponseModel(" +
                "transactions=$transactions, " +
                "utxo=$utxo, " +
                "latestBlock=$lastBlock)"
    }
}
