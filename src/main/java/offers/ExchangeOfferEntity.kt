package offers

/** An exchange offer the user picked (app.exchange.ExchangeHandler kind 8); handed on as a whole. */
interface ExchangeOfferEntity
