/*
 * Checks a user's fee choice against the balance and, for custom fees, against the fee being
 * replaced. apply first lets the presenter update the insufficient-funds state and run its own
 * custom-fee check, then returns non-custom fees unchanged. For a custom fee it takes the branch
 * matching the Fee type and needs the matching FeeModel subtype. When the new value is below the
 * raised old one, it pushes a formatted error to feeErrorState. The same fee object is returned in
 * every case, so errors reach the screen only through feeErrorState.
 */
package app.fee2

import app.R
import app.fee.FeeLevel
import app.fee.FeePresenter
import app.alerts2.Fee
import app.bundle.formatTrimmed
import app.state.ScreenState
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.RoundingMode
import rx.functions.Function4

class FeeValidator(
    private val service: FeePresenter,
    private val wallet: Wallet
) : Function4<Fee, BigDecimal, FeeModel, BigDecimal, Fee> {
    override fun apply(fee: Fee, walletBalance: BigDecimal, replaceFeeModel: FeeModel, amount: BigDecimal): Fee {
        service.updateInsufficientFunds(wallet, walletBalance, fee, amount)
        service.validateCustomFee(fee)
        if (fee.level != FeeLevel.CUSTOM) return fee

        if (fee is Fee.GasFee.EvmLegacyFee) {
            val replaceLegacy: FeeModel.EvmFee.Legacy? = replaceFeeModel as? FeeModel.EvmFee.Legacy
            val feeBudgetLegacy: BigDecimal = BigDecimal(fee.feeBudget)
            // If replaceFeeModel is not a Legacy model, the !! throws NullPointerException. The
            // minimum is the old gasPrice plus 10 percent, so 20 becomes 22.
            val minimum = replaceLegacy?.applyFee(BigDecimal(replaceLegacy.gasPrice))!!
            if (feeBudgetLegacy < minimum) {
                val s = String.format(
                    service.feeRepository2.getString(R.string.custom_gas_price_minimum_value),
                    replaceLegacy.let {
                        // The message shows the same minimum scaled by 10^-9 before formatting,
                        // while the comparison above uses the unscaled values.
                        it.applyFee(BigDecimal(it.gasPrice).scaleByPowerOfTen(-9))
                            .formatTrimmed(0, 7)
                    }
                )
                service.feeErrorState.accept(ScreenState.Error(s))
            }
        } else if (fee is Fee.GasFee.EvmBaseFee) {
            val replaceEip1559: FeeModel.EvmFee.Eip1559? = replaceFeeModel as? FeeModel.EvmFee.Eip1559
            val feeMaxFeeBigDecimal: BigDecimal = BigDecimal(fee.maxFee)
            // This works the same way as the legacy check: a non-Eip1559 model throws here, and
            // the minimum maxFee is the old one plus 10 percent.
            val minimumMax = replaceEip1559?.applyFee(BigDecimal(replaceEip1559.maxFee))!!
            if (feeMaxFeeBigDecimal < minimumMax) {
                val s = String.format(
                    service.feeRepository2.getString(R.string.custom_max_fee_minimum_value),
                    replaceEip1559.let {
                        BigDecimal(it.maxFee).scaleByPowerOfTen(-9).let { replace -> it.applyFee(replace) }
                            .formatTrimmed(0, 7)
                    }
                )
                service.feeErrorState.accept(ScreenState.Error(s))
            } else {
                // The priority fee is checked only after maxFee passes, so each call sends at most
                // one error.
                val feePriorityFeeBigDecimal: BigDecimal = BigDecimal(fee.priorityFee)
                val minimumPriority = replaceEip1559.applyFee(BigDecimal(replaceEip1559.priorityFee))
                if (feePriorityFeeBigDecimal < minimumPriority) {
                    val s =
                        String.format(service.feeRepository2.getString(R.string.custom_priority_fee_minimum_value),
                            replaceEip1559.let {
                                it.applyFee(
                                    BigDecimal(it.priorityFee)
                                        .scaleByPowerOfTen(-9)
                                ).formatTrimmed(0, 7)
                            })

                    service.feeErrorState.accept(ScreenState.Error(s))
                } else if (fee.maxFee != Fee.UNSET && fee.priorityFee != Fee.UNSET
                    && fee.priorityFee > fee.maxFee
                ) {
                    val s = service.feeRepository2.getString(R.string.custom_gas_fee_exceeds_max_fee)
                    service.feeErrorState.accept(ScreenState.Error(s))
                }
            }
        } else if (fee is Fee.UtxoFee) {
            val replaceBtcLikeFee = replaceFeeModel as? FeeModel.BtcLikeFee
            // A zero fee per byte is reported as no fee specified and is not compared with any
            // minimum.
            if (fee.feePerByte == 0) {
                val noFee = service.feeRepository2.getString(R.string.custom_fee_no_fee_specified)
                service.feeErrorState.accept(ScreenState.Error(noFee))
            } else {
                val feeValue = BigDecimal.valueOf(fee.feePerByte.toLong())
                // With multiplier 1, an old fee of 10 per byte gives a minimum of 10.1, so a new
                // fee of 10 fails and 11 passes. A non-BtcLikeFee model makes the !! below throw.
                val minimumVal = replaceBtcLikeFee?.applyFee(BigDecimal.valueOf(replaceBtcLikeFee.feePerByte.toLong()))
                if (feeValue < minimumVal!!) {
                    val s =
                        String.format(service.feeRepository2.getString(R.string.custom_fee_minimum_value),
                            replaceBtcLikeFee?.let {
                                // The shown minimum is rounded up to a whole number, so 10.1
                                // appears as 11.
                                it.applyFee(
                                    BigDecimal.valueOf(it.feePerByte.toLong())
                                ).setScale(0, RoundingMode.CEILING).toString()
                            })

                    service.feeErrorState.accept(ScreenState.Error(s))
                }
            }
        }
        return fee
    }
}
