package app.exchange.jalveno

import app.fee4.FeeDetails


/**
 * Pairs a price quote with its network fee details; covariant T lets a fixed or float quote stand
 * where a general one is expected.
 */
data class JalvenoFullEntity<out T : BaseTransferCriteria> (
        val networkFee: FeeDetails,
        val price: T
) {
    /** The quote, under the name the fixed-rate order steps (app.eltetro.OrderModelMapper) read it by. */
    val payload: T get() = price
}
