/*
 * Reply to a send: an ok flag, a SendResult with the hash, and error and code strings; any of them
 * may be null.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class SendTxResponse(
    @SerializedName("ok") val ok: Boolean?,
    @SerializedName("result") val result: SendResult?,
    @SerializedName("error") val error: String?,
    @SerializedName("code") val code: String?
)
