/*
 * A Gson body wrapping one string, sent as the JSON field data.
 */
package app.evm.request

import com.google.gson.annotations.SerializedName

data class BelviDorRequest(
    @SerializedName("data")
    val data: String,
)
