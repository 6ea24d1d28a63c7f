package app.exchange.model

/** The pair a swap goes between (app.jalveno.SwapActionHandler kind 12): the code of the side sent from and the pair's shown name. */
data class ExchangePair(val fromCode: String, val name: String)
