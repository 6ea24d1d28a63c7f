package app.models

/** The price history of the chosen period under the name the wallet details list imports (chart.PriceChart). */
typealias PriceHistory = chart.PriceChart
