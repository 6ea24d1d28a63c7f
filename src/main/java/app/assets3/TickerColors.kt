/*
 * Holds ticker colors for each theme, parsed from JSON, and checks whether both themes have enough
 * data to draw.
 */
package app.assets3

import com.google.gson.annotations.SerializedName

/**
 * Ticker colors for the dark and light themes.
 */
data class TickerColors(

    @SerializedName("dark")
    val dark: ThemedColor?,

    @SerializedName("light")
    val light: ThemedColor?,
) {
    /**
     * True only when both themes exist and are usable. For example, a missing light entry gives
     * false even if dark is complete.
     */
    fun isComplete(): Boolean = dark?.isUsable() == true && light?.isUsable() == true

    /**
     * The JSON key "colors" maps to foreground.
     */
    data class ThemedColor(
        @SerializedName("background")
        val background: String?,

        @SerializedName("colors")
        val foreground: List<String>?,

        @SerializedName("angle")
        val angle: Int?,
    ) {
        /**
         * Needs a background and at least one foreground color. Angle is not checked, so a null
         * angle still passes.
         */
        fun isUsable(): Boolean = background != null && foreground?.isNotEmpty() == true
    }
}
