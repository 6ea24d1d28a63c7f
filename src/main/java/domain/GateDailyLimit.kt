package domain

/** The daily limit that the limits gateway reads and stores: the built app.alerts2.Amount under the name the gateway gives it. */
typealias GateDailyLimit = app.alerts2.Amount
