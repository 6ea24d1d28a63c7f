package app.exchange.jalveno

/** The pair selected on the rate screen (app.rate.RateViewModel): what it holds ([payload], a PairInfo once chosen). */
data class PairState(val payload: Any?)

/** A traded pair, by the id its rate is loaded under. */
data class PairInfo(val pairId: String)
