package app.prices

/** The price points of one asset over the chosen period, in the order the price feed gave them (app.asset2.ListToStateMapper). */
data class PricePoints(val points: List<Any>)
