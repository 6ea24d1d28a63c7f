/*
 * Holds a standalone pair of light and dark logo values read from JSON, either of which may be
 * null.
 */
package app.assets3

import com.google.gson.annotations.SerializedName

data class LogosResponse(
    @SerializedName("light") val light: String?,
    @SerializedName("dark") val dark: String?,
)
