package app.exchange.ui2

import app.buy.model.AvailableCountries.Country

/**
 * State selector data model, which contains all data necessary to display the State UI view.
 *
 * @param state Currently selected state.
 */
data class StateSelectorDataModel(val state: Country.State) {
    /** The selected state, under the name the state picker's lookup by code reads it (app.cylevan.ActionMapper kind 6). */
    val item: Country.State get() = state
}
