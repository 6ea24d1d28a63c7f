package app.result

import app.buy.model.AvailableProvider

/** The buy providers loaded for an amount (app.core.EventHandler kind 6 pairs them with the countries). */
data class ProvidersResult(val providers: List<AvailableProvider>)
