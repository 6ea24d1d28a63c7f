package app.exchange.state

/** FeeCalculator under the name this package's importers use (swap.FeeCalculator). */
typealias FeeCalculator = swap.FeeCalculator
