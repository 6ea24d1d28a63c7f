package quote

import java.math.BigDecimal

/** A swap quote option as the fee preview reads it (jalverex.JalveRexModel.buildPreview): its [estimate]. */
class FeeOption(val estimate: Estimate) {
    /** The quoted exchange [rate] and the [amount] it applies to. */
    class Estimate(val rate: BigDecimal, val amount: BigDecimal)
}
