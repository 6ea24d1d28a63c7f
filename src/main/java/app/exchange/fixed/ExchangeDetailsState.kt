package app.exchange.fixed

/** The fixed-rate details' input (the quote timer and the amount), as app.eltetro.ElteTroFragment names it. */
typealias ExchangeDetailsState = app.exchange3.TimerInputModel
