package app.usecase

/** The fee use case (the first commit's fees.FeeEstimator), under the package the send-screen factory imports it from. */
typealias GetFeeUseCase = fees.FeeEstimator
