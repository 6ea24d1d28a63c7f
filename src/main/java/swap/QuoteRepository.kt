package swap

/** The swap calculator under the name the amount builders (SwapLegBuilder, SwapQuoteBuilder) give it. */
typealias QuoteRepository = app.viewmodel2.SwapCalculator
