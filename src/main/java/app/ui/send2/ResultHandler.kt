package app.ui.send2

import app.alerts2.ExceptionListState
import app.base.BasePresenter
import app.util.ActionUtils
import app.event.UiEvent
import app.wallet.send.StatusMessage
import io.reactivex.rxjava3.functions.Consumer

/**
 * Applies a validation outcome: on success it navigates to the send request, otherwise it updates
 * field errors and messages.
 */
class ResultHandler(val viewModel: WalletViewModel2) :
    Consumer<Pair<ExceptionListState, UiEvent.SendTransactionRequested>> {
    override fun accept(p: Pair<ExceptionListState, UiEvent.SendTransactionRequested>) {
        val validationResult = p.first
        val request = p.second
        val e1 = viewModel
        // Spinner is always hidden first, whatever the outcome.
        ActionUtils.emit(e1.spinnerEvent, false)
        val messagesFlow = e1.messagesStore
        val navigation = e1.navigation
        val successEvent = e1.successEvent

        // An empty error list means success: stale notices are dropped before navigating.
        if (validationResult is ExceptionListState.EmptyState) {
            val currentMessages = messagesFlow.value.get()?.toList() ?: emptyList()
            val filtered = currentMessages.filterNot { it is StatusMessage.Notice }
            messagesFlow.accept(filtered)
            ActionUtils.emit(successEvent, Unit)
            ActionUtils.emit(navigation, request)
        } else if (validationResult is ExceptionListState.ExceptionList) {
            val result = e1.resultMapper.mapValidationErrors(validationResult)
            result.inputError?.let { ActionUtils.update(e1.inputErrorState, it) }
            result.addressError?.let { ActionUtils.update(e1.addressErrorState, it) }
            result.amountError?.let { ActionUtils.update(e1.amountErrorState, it) }

            result.notice?.let { notice ->
                val currentMessages2 = messagesFlow.value.get()?.toList() ?: emptyList()
                // A notice goes to the front of the message list, ahead of older ones.
                messagesFlow.accept(listOf(StatusMessage.Notice(notice)) + currentMessages2)
            }

            // A reserve error still emits success, but sends the user to account activation
            // instead of sending.
            if (result.reserveError != null) {
                ActionUtils.emit(successEvent, Unit)
                ActionUtils.emit(navigation, UiEvent.AccountActivation)
            }

            result.warning?.let { ActionUtils.update(e1.warningState, it) }

            // Only the presence of dismiss matters, not its value.
            if (result.dismiss != null) {
                BasePresenter.signal(e1.dismissEvent)
            }
        }
    }
}
