/*
 * Holds the light and dark URLs of a notification icon, which Gson reads from the "light" and
 * "dark" keys.
 */
package app.notifications.model

import com.google.gson.annotations.SerializedName

data class IconsResponseModel(
    @SerializedName("light") private val light: String,
    @SerializedName("dark") private val darkUrl: String,
) {
    fun getDarkUrl() : String {
        return darkUrl
    }
    fun getLightUrl() : String {
        return light
    }
}
