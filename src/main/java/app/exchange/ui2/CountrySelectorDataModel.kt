package app.exchange.ui2

import app.buy.model.AvailableCountries.Country

/**
 * Country selector data model, which contains all data necessary to display the Country UI view.
 *
 * @param country Currently selected country.
 * @param state Currently selected state or null.
 */
data class CountrySelectorDataModel(
    val country: Country,
    val state: Country.State?
)
