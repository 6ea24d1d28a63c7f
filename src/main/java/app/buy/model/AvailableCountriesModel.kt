/*
 * Lists the countries offered for buying, each with an optional state list, plus a nullable
 * current country and current state.
 */
package app.buy.model

data class AvailableCountries(
    val countries: ArrayList<Country>,
    val currentCountry: Country?,
    val currentState: Country.State?
) {


    data class Country(
        val code: String,
        val name: String,
        val states: List<State>?,
        val logo: String
    ) {


        data class State(val code: String, val name: String)
    }
}
