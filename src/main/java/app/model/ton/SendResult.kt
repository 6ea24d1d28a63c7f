/*
 * Result of a sent transaction holding its hash; its key is type, not @type.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class SendResult(
    @SerializedName("type") val type: String?,
    @SerializedName("hash") val hash: String?
)
