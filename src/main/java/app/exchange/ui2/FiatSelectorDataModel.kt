package app.exchange.ui2

import app.buy.model.AvailableFiat

/**
 * Fiat selector data model, which contains all data necessary to display the Fiat UI view.
 *
 * @param fiat Currently selected fiat.
 */
data class FiatSelectorDataModel(val fiat: AvailableFiat)
