package feeapi

import java.math.BigDecimal

/**
 * One entry of the fee service's answer (app.di2.PipelineFunction reads a list of them): [priority] 1 is the fast fee,
 * 2 the regular one; [value] orders entries of one priority (app.mapper.ValueComparator, lowest first); [amount] is the fee
 * to pay, present when [isAvailable].
 */
data class Fee(
    val priority: Int,
    val value: BigDecimal?,
    val amount: BigDecimal?,
    val isAvailable: Boolean,
)
