package quotes

/** QuoteRequest under the name this package's importers use (exchange.request.QuoteRequest). */
typealias QuoteRequest = exchange.request.QuoteRequest
