/*
 * Forwards the fee carried by a FeeListState to the presenter's walletSubject for LoadedState,
 * FeeRowState, FeeRowStateAlt and FeeUiStateLoaded. Any other state is dropped, and a
 * non-FeeListState value throws ClassCastException.
 */
package app.fee

import app.callbacks.Consumer
import app.state.FeeListState

class FeeItemConsumer<T : Any>(val presenter: FeePresenter) : Consumer<T> {
    override fun accept(basic: T) {
        val feeItem = basic as FeeListState
        if (feeItem is FeeListState.LoadedState) {
            val fee = feeItem.fee
            presenter.walletSubject.accept(fee)
        } else if (feeItem is FeeListState.FeeRowState) {
            presenter.walletSubject.accept(feeItem.fee)
        } else if (feeItem is FeeListState.FeeRowStateAlt) {
            presenter.walletSubject.accept(feeItem.fee)
        } else if (feeItem is FeeListState.FeeUiStateLoaded) {
            presenter.walletSubject.accept(feeItem.fee)
        }
    }
}
