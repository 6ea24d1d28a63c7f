package fetcher

/** The fee source app.text.FeeEstimator implements, under the name the swap's fee steps hold it by (swap.FeeQuoteProvider). */
typealias Fetcher = swap.FeeQuoteProvider
