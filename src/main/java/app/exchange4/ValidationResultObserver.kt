/*
 * Handles a validation result: it first turns off loading, then either spreads an error list over
 * the presenter's relays or clears notices and moves the screen to its next step.
 */
package app.exchange4

import app.alerts2.ExceptionListState
import app.base.BasePresenter
import app.event.UiEvent
import app.util.ActionUtils
import app.wallet.send.StatusMessage

class ValidationResultObserver<T : Any>(
    private val viewModel: AmountSendPresenter
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(result: T) {
        ActionUtils.emitValue(viewModel.loadingRelay, false)

        if (result is ExceptionListState.ExceptionList) {
            // The price ticker converts the error list into optional parts; only the non-null ones
            // are sent, each to its own relay.
            val buttons = viewModel.priceTicker.toErrors(result)
            buttons.feeError?.let { viewModel.feeErrorRelay.accept(it) }
            buttons.feeLoading?.let { viewModel.feeLoadingRelay.accept(it) }
            buttons.fee?.let { viewModel.feeRelay.accept(it) }
            buttons.feeLabel?.let { viewModel.feeLabelRelay.accept(it) }
            buttons.notice?.let { viewModel.addState(StatusMessage.Notice(it)) }
            // A limits check emits to the tip subject and requests a CheckPinForLimits event.
            buttons.limitsCheck?.let {
                ActionUtils.emitValue(viewModel.tipVisibleSubject, Unit)
                ActionUtils.emitValue(viewModel.uiEventRelay, UiEvent.CheckPinForLimits)
            }
            buttons.amountError?.let {
                BasePresenter.emitUnit(viewModel.amountErrorSubject)
            }
        } else if (result is ExceptionListState.EmptyState) {
            // An empty state drops Notice messages before SendAmountNext is emitted, and other
            // result types throw.
            viewModel.stateListRelay.accept(
                (viewModel.stateListRelay.e.get() ?: emptyList()).filterNot {
                    it is StatusMessage.Notice
                }
            )

            ActionUtils.emitValue(viewModel.tipVisibleSubject, Unit)
            ActionUtils.emitValue(viewModel.uiEventRelay, UiEvent.SendAmountNext)

        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
