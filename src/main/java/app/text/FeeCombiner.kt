package app.text

/** The Cardano token fee's combiner (the ADA wallet and the token's receive address), under the name FeeEstimator gives it. */
typealias FeeCombiner = FeeEstimateCombiner
