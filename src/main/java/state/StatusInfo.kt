package state

import java.math.BigDecimal

/** A swap price's terms as the fee preview's countdown reads them (jalverex.JalveRexModel.resolveAmountMode): fixed or floating, and its limit if any. */
class StatusInfo(val isFixed: Boolean, val limit: BigDecimal?)
