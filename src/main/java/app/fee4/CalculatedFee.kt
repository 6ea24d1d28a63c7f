package app.fee4

import app.wallet10.CalculateStatus
import app.wallet10.CalculateStatus.CalculateStatusFailure
import app.wallet10.CalculateStatus.CalculateStatusSuccess
import feelevel.FeeLevel
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The constructor arguments are not stored; subclasses must override level and multiplier.
 */
abstract class CalculatedFee(
    multiplier: Long,
    level: FeeLevel
) :
    FeeLevelHolder(level) {
    abstract override val level: FeeLevel
    abstract val multiplier: Long
    fun createFeeAmount(
        calculateStatus: CalculateStatus,
        decimals: Int
    ): CalculationResult<FeeAmount> {
        // the amount is scaled down by the coin's decimal places
        val feeAmount =
            if (level ==
                FeeLevel.CUSTOM
            ) {
                // For CUSTOM the raw amount is multiplied first, e.g. 5 times multiplier 3 gives
                // 15, then 0.00000015 for 8 decimals.
                BigDecimal(calculateStatus.amount.multiply(BigInteger.valueOf(multiplier)))
            } else {
                BigDecimal(calculateStatus.amount)
            }.scaleByPowerOfTen(-decimals)
        // Both branches wrap the same computed amount, so a failure still carries a fee value.
        return when (calculateStatus) {
            is CalculateStatusSuccess -> {
                CalculationResult.Success(DefaultAmountFee(feeAmount))
            }
            is CalculateStatusFailure -> {
                CalculationResult.Failure(DefaultAmountFee(feeAmount))
            }
        }
    }

    /** [createFeeAmount] under the name the fee estimator (app.text.FeeEstimator) calls it by. */
    fun toFeeAmount(calculateStatus: CalculateStatus, decimals: Int): CalculationResult<FeeAmount> =
        createFeeAmount(calculateStatus, decimals)
}
