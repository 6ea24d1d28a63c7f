package wallet.bitcoin2

import app.fee.FeeLevel
import app.fee4.CalculatedFee

data class BtcFeeEntity(
    override val multiplier: Long,
    override val level: FeeLevel
): CalculatedFee(multiplier, level) {
    /**
     * The multiplier is printed as feePerByte, its meaning for this coin.
     */
    override fun toString(): String {
        return "BtcFeeEntity(feePerByte=$multiplier, level=$level)"
    }

    /** The per-byte rate (the multiplier), as the fee estimator (app.text.FeeEstimator) reads it. */
    val feePerByte: Long get() = multiplier
}
