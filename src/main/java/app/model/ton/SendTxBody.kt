/*
 * Request body for a send; the boc string is serialized under the key hex.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class SendTxBody(
    @SerializedName("hex") val boc: String
)
