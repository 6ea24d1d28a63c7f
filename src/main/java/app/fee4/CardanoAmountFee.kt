/*
 * Fee amount that also carries a minAda value alongside its amount.
 */
package app.fee4

import java.math.BigDecimal

data class CardanoAmountFee(override val amount: BigDecimal, val minAda: BigDecimal) : FeeAmount(amount)
