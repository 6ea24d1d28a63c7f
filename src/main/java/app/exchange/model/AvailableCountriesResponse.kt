/*
 * Gson model of the countries block: the available countries, each with optional states, plus a
 * current country code and state.
 */
package app.exchange.model

import com.google.gson.annotations.SerializedName

data class AvailableCountriesResponse(
    @SerializedName("available")
    val availableCountries: List<Country>? = null,

    @SerializedName("current")
    val currentCountryCode: String? = null,

    @SerializedName("currentState")
    val currentState: String? = null
) {
    /**
     * Gson ignores Kotlin defaults and null checks here, so code, name and logo can still be null
     * if the JSON omits them.
     */
    data class Country(
        @SerializedName("code")
        val code: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("states")
        val states: List<State>? = null,

        @SerializedName("logo")
        val logo: String
    ) {
        data class State(
            @SerializedName("code")
            val code: String,

            @SerializedName("name")
            val name: String
        )
    }
}
