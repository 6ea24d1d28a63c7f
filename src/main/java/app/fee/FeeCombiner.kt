/*
 * Checks a chosen fee against the balance and amount and flags bad custom values before the fee is
 * passed on. WalletFeeSource uses it as the zip function, so it runs once per fee, balance and
 * amount triple. It first lets FeePresenter update the insufficient-funds flag and the unset-value
 * check. It then adds its own errors for custom fees. The fee itself is always returned unchanged.
 */
package app.fee

import app.alerts2.Fee
import app.level.FeeLevel
import app.state.ScreenState
import app.wallet10.Wallet
import io.noone.androidwallet.R
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal

class FeeCombiner(
    val presenter: FeePresenter,
    val wallet: Wallet,
    ) : Function3<Fee, BigDecimal, BigDecimal, Fee> {

    override fun apply(fee: Fee, walletBalance: BigDecimal, amount: BigDecimal): Fee {
        presenter.updateInsufficientFunds(wallet, walletBalance, fee, amount)
        presenter.validateCustomFee(fee)
        // Only custom fees are checked here; preset levels pass through after the two presenter
        // calls.
        if (fee.level == FeeLevel.CUSTOM) {
            val resources = presenter.resources
            val errorState = presenter.feeErrorState
            when (fee) {
                is Fee.GasFee.EvmBaseFee -> {
                    val maxFee = fee.maxFee
                    if (maxFee != Fee.UNSET) {
                        val priorityFee = fee.priorityFee
                        // For example, a max fee of 20 with a priority fee of 25 is an error. An
                        // unset priority fee is left to validateCustomFee.
                        if (priorityFee != Fee.UNSET && priorityFee > maxFee) {
                            val msg = resources.getString(R.string.transfer_actions_max_fee_less_priority_fee)
                            val tag = ScreenState.Error(msg)
                            // This runs after validateCustomFee, so this Error is the later of the
                            // values pushed to feeErrorState.
                            errorState.accept(tag)
                        }
                    }
                }
                is Fee.UtxoFee -> {
                    // Zero is an error here, while -1 marks an unset value and is handled by
                    // validateCustomFee.
                    if (fee.feePerByte == 0) {
                        val msg = resources.getString(R.string.not_more_zero_fee)
                        val tag = ScreenState.Error(msg)
                        errorState.accept(tag)
                    }
                }
                else -> {}
            }
        }
        return fee
    }
}
