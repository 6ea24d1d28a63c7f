package app.assets3

import com.google.gson.annotations.SerializedName

/**
 * Either theme may be null when the response omits that key.
 */
data class LogosResponse(
    @SerializedName("light") val light: String?,
    @SerializedName("dark") val dark: String?,
) {
    /** The light logo, the one an asset shows first (ImagesUrlsEntity.lightImage). */
    val primaryUrl: String? get() = light

    /** The dark logo (ImagesUrlsEntity.darkImage). */
    val secondaryUrl: String? get() = dark
}
