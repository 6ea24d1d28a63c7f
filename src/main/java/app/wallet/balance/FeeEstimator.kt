package app.wallet.balance

/** The fee estimates of every chain (fees.FeeEstimator, the first commit's GetFeeUseCase), under the name the send interactor imported it by. */
typealias FeeEstimator = fees.FeeEstimator
