/*
 * Gson-mapped response holding one string read from the remaining key.
 */
package app.sybevia

import com.google.gson.annotations.SerializedName

data class AllowanceResponse(
    @SerializedName("remaining")
    val remaining: String
)
