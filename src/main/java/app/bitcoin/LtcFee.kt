/*
 * A calculated fee whose multiplier is simply its per-byte fee.
 */
package app.bitcoin

import app.fee.FeeLevel
import app.fee4.CalculatedFee

data class LtcFee(val feePerByte: Long, override val level: FeeLevel) : CalculatedFee(feePerByte, level) {
    override val multiplier: Long
        get() = feePerByte
}
