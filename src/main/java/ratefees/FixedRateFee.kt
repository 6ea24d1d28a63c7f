package ratefees

import entities.ExchangeEntity
import options.OptionDescriptor
import java.math.BigDecimal

/** The fee of a fixed-rate option: the option's own fixed [fee], in [currency] (app.exchange.ui.FeeStrategyMapper, ordinal 0). */
class FixedRateFee(val fee: BigDecimal, val currency: String, val option: OptionDescriptor) : ExchangeEntity
