package app.models

import java.math.BigDecimal

/** The points of a price chart: [prices] oldest first. */
data class ChartData(val prices: List<Point>) {
    /** One price at one time (x = the time in seconds, as the chart's entries take it; PriceChartParts shows it in ms). */
    data class Point(val timestamp: Float, val fiatPrice: BigDecimal) {
        /** [fiatPrice], as the asset screen's header reads it (app.asset2.AssetItemsCombiner). */
        val price: BigDecimal get() = fiatPrice
    }

    /** [prices], as the asset screen's header reads them (app.asset2.AssetItemsCombiner). */
    val points: List<Point> get() = prices
}
