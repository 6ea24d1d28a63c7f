package app.ton2

import app.fee.FeeLevel
import app.fee4.FeeLevelHolder
import java.math.BigDecimal

/**
 * Fee amount of a transfer together with its fee level
 */
class TransferFee(val feeAmount: BigDecimal, override val level: FeeLevel) : FeeLevelHolder(level)
