/*
 * Holds a single remaining allowance amount as an immutable BigDecimal.
 */
package app.exchange.jalveno

import java.math.BigDecimal

data class AllowanceEntity(
    val remaining: BigDecimal
)
