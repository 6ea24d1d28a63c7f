package ratefees

import entities.ExchangeEntity
import options.OptionDescriptor
import java.math.BigDecimal

/** The fee of a variable-rate option: the current rate's [amount], in [currency] (app.exchange.ui.FeeStrategyMapper, ordinal 2). */
class VariableRateFee(val amount: BigDecimal, val currency: String, val option: OptionDescriptor) : ExchangeEntity
