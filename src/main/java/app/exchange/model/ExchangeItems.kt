package app.exchange.model

/** The rows of the buy form, in display order (app.meta.SwitchingCallback's exchange rows). */
data class ExchangeItems(val items: List<Any>)
