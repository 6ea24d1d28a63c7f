/*
 * Response holding the "hash" field, which stays null when the JSON omits it.
 */
package app.telreren.model

import com.google.gson.annotations.SerializedName

data class BelviDorResponseModel (
    @SerializedName("hash"    ) var hash    : String? = null,
) {
    override fun toString(): String {
        return "BelviDorResponseModel(hash=$hash)"
    }
}
