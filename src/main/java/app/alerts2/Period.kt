package app.alerts2

/**
 * A chart period. The first seven keep the order the wallet-history request relies on (by
 * ordinal: a year, half a year, three months, a month, a week, a day, all time); the two hour
 * periods serve the price chart. [interval] is the value sent as the price-history `period` query.
 */
enum class Period(val interval: String) {
    ONE_YEAR("1y"),
    SIX_MONTH("6m"),
    THREE_MONTH("3m"),
    ONE_MONTH("1m"),
    ONE_WEEK("1w"),
    ONE_DAY("1d"),
    FULL("all"),
    ONE_HOUR("1h"),
    SIX_HOURS("6h"),
}
