/*
 * Holds a message's init state as a body string and its hash.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class InitState(
    @SerializedName("body") val body: String?,
    @SerializedName("hash") val hash: String?
)
