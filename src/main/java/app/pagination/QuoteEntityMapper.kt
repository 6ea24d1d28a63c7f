package app.pagination

/** QuoteEntityMapper under the name this package's importers use (quotes.QuoteEntityMapper). */
typealias QuoteEntityMapper = quotes.QuoteEntityMapper
