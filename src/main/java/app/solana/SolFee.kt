package app.solana

/** Solana's fee holder (feeAmount scaled by feeIndex decimals), under the name app.text.FeeEstimator gives it: app.transaction4.FeeOption. */
typealias SolFee = app.transaction4.FeeOption
