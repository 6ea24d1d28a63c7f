/*
 * Gson maps the JSON hash key; an absent key leaves it null.
 */
package app.evm.response

import com.google.gson.annotations.SerializedName

data class BelviDorResponse(
    @SerializedName("hash") val hash: String
)
