package app.market

import java.math.BigDecimal

/** The price of one asset in another: the pair of asset codes (from, to) and the rate. */
data class PriceQuote(val pair: Pair<String, String>, val rate: BigDecimal)
