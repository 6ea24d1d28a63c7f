/*
 * Applies a chosen fee for a wallet: it hides the error view, stores the fee's estimate, selects
 * the fee and sets the send amount to what the balance leaves after the fee.
 */
package app.elneren.confirm

import app.alerts2.Fee as FeeItem
import app.base.ActionUtils
import app.fee4.FeeAmount
import app.state.ViewState
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

internal class BalanceUpdateHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<Pair<FeeItem, Wallet>> {
    override fun accept(feeAndWallet: Pair<FeeItem, Wallet>) {
        val fee = feeAndWallet.first
        val wallet = feeAndWallet.second
            ActionUtils.sendState(presenter.errorState, ViewState(null, isVisible = false))
            with(presenter.sendRepository) {
                amountState.accept(fee.estimate)
                selectFee(fee)
                // For example, a balance of 1.5 and a fee of 0.0002 give 1.4998; an estimate whose
                // value is not a FeeAmount throws ClassCastException here.
                amount.accept(wallet.balance - (fee.estimate.value as FeeAmount).amount)
            }
    }
}
