/*
 * Request body holding an eid and an ehash, written to JSON under those same keys.
 */
package app.salt

import com.google.gson.annotations.SerializedName

data class GetSaltStorageRequestBody(
    @SerializedName("ehash") val ehash: String,
    @SerializedName("eid") val eid: String
)
