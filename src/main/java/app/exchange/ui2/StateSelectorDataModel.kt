package app.exchange.ui2

import app.buy.model.AvailableCountries.Country

/**
 * State selector data model, which contains all data necessary to display the State UI view.
 *
 * @param state Currently selected state.
 */
data class StateSelectorDataModel(val state: Country.State)
