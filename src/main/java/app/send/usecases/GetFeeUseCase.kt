package app.send.usecases

/** The fee use case (the first commit's fees.FeeEstimator), under the package app.util.ReplaceTransactionFactory imports it from. */
typealias GetFeeUseCase = fees.FeeEstimator
