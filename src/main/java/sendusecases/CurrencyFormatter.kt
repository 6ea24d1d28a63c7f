package sendusecases

/** CurrencyFormatter under the name this package's importers use (formatting.CurrencyFormatter). */
typealias CurrencyFormatter = formatting.CurrencyFormatter
