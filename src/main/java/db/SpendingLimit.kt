package db

import java.math.BigDecimal

class SpendingLimit(
    val type: String,
    val period: Int,
    val limitUsd: BigDecimal
) {
    /**
     * Builds an empty limit with period 0 and a zero USD cap.
     */
    constructor() : this("", 0, BigDecimal.ZERO)
}
