/*
 * Request body carrying a non-null list of strings as the JSON array "txs".
 */
package app.telreren.model

import com.google.gson.annotations.SerializedName

data class TransactionRequestModel (
    @SerializedName("txs"    ) val txs    : List<String>,
) {
    override fun toString(): String {
        return "TransactionRequestModel(txs=$txs)"
    }
}
