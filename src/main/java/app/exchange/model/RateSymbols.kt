package app.exchange.model

/** The pair whose rates are watched (app.exchange.data.RatesWatcher): the symbols on both sides. */
data class RateSymbols(val from: String, val to: String) {
    fun symbols(): List<String> = listOf(from, to)
}
