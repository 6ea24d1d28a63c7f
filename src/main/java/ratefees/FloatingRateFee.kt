package ratefees

import entities.ExchangeEntity
import options.OptionDescriptor
import java.math.BigDecimal

/** The fee of a floating-rate option: the current rate's [amount], in [currency] (app.exchange.ui.FeeStrategyMapper, ordinal 1). */
class FloatingRateFee(val amount: BigDecimal, val currency: String, val option: OptionDescriptor) : ExchangeEntity
