package app.fee

/** The swap's EVM fee source that exchange.provider.EthFeeEstimator estimates from (app.wiring.DependencyProvider kind 2). */
typealias FeeEstimatorSource = swap.FeeCalculator
