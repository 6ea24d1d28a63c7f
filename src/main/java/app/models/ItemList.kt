/*
 * Holds a list of historical fiat prices, empty by default.
 */
package app.models

import app.pricing.HistoricalFiatPrice

class ItemList(
    val items: List<HistoricalFiatPrice> = emptyList()
)
