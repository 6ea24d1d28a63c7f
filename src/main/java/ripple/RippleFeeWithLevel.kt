package ripple

import app.fee4.FeeLevelHolder
import app.feelevel.FeeLevel
import java.math.BigInteger

/**
 * A fee choice tied to a fee level, carrying the amount and a minimum XRP value.
 */
class RippleFeeWithLevel(

    val priority: Int,


    val feeAmount: BigInteger,

    override val level: FeeLevel,

    val minXrp: BigInteger

): FeeLevelHolder(level) {
    /** The XRP decimals the fee's drops are counted in: the first field, which the fee mapper
     *  (app.text.WalletFeeMapper) fills from Fee.RippleFee.decimals. */
    val decimals: Int get() = priority

    /** The fee in drops, under the name the fee estimator (app.text.FeeEstimator) reads it by. */
    val totalFee: BigInteger get() = feeAmount

    /** The reserve an account must keep, in drops (app.text.FeeEstimator). */
    val minAccountBalance: BigInteger get() = minXrp
}
