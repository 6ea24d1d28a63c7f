/*
 * Fee amount holding only its amount, which defaults to zero.
 */
package app.fee4

import java.math.BigDecimal

data class DefaultAmountFee(override val amount: BigDecimal = BigDecimal.ZERO) : FeeAmount(amount)
