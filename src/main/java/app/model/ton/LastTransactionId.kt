/*
 * Identifies an account's last transaction by its lt and hash strings; nested in Result.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class LastTransactionId(
    @SerializedName("@type") val type: String?,
    @SerializedName("lt") val lt: String?,
    @SerializedName("hash") val hash: String?
)
