/*
 * A spending limit: its type, period and cap in US dollars.
 */
package db

import java.math.BigDecimal

class SpendingLimit(
    @JvmField val type: String,
    @JvmField val period: Int,
    @JvmField val limitUsd: BigDecimal
) {
    constructor() : this("", 0, BigDecimal.ZERO)
}
