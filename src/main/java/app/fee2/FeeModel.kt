/*
 * Describes the fee a transaction was already sent with, split by chain family. applyFee raises a
 * value by that family's percent multiplier: 1 for BtcLikeFee and 10 for every EvmFee.
 */
package app.fee2

import java.math.BigDecimal
import java.math.BigInteger

sealed class FeeModel {
    abstract val multiplier: Long

    fun applyFee(value: BigDecimal): BigDecimal {
        // Example: with multiplier 10, a value of 50 gives 50 + 500/100 = 55. Dividing by 100
        // always terminates, so the exact divide cannot throw.
        return (value + (value * multiplier.toBigDecimal()).divide(BigDecimal.valueOf(100L)))
    }

    data class BtcLikeFee(val feePerByte: Int) : FeeModel() {
        override val multiplier: Long
            get() = 1L
    }

    sealed class EvmFee : FeeModel() {
        data class Legacy(val gasPrice: BigInteger) : EvmFee()

        data class Eip1559(val maxFee: BigInteger, val priorityFee: BigInteger) : EvmFee()

        override val multiplier: Long
            get() = 10L
    }


}
