/*
 * JSON body that carries eid, ehash and salt together, with keys that match the property names.
 */
package app.salt

import com.google.gson.annotations.SerializedName

data class SaltStorageRequest(
    @SerializedName("eid") val eid: String,
    @SerializedName("ehash") val ehash: String,
    @SerializedName("salt") val salt: String
)
