/*
 * Message payload; decoded is typed Any?, so Gson leaves it as generic JSON values (maps, lists,
 * strings, numbers).
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class MessageContent(
    @SerializedName("hash") val hash: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("decoded") val decoded: Any?
)
