/*
 * Request body whose single non-null string is serialized under the JSON key "data".
 */
package app.telreren.model

import com.google.gson.annotations.SerializedName

data class BelviDorRequestModel (
    @SerializedName("data"    ) val rawData    : String
) {
    override fun toString(): String {
        return "BelviDorRequestModel(rawData=$rawData)"
    }
}
