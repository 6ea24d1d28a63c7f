package entities

/**
 * The fee model of the exchange option picked (app.exchange.ui.FeeStrategyMapper builds it by the option's rate type:
 * ratefees.FixedRateFee, FloatingRateFee or VariableRateFee).
 */
interface ExchangeEntity
