package app.wallet.balance

/** The fee use case whose steps (GetFeeUseCase$invoke...) this package holds: the first commit's fees.FeeEstimator. */
typealias GetFeeUseCase = fees.FeeEstimator
