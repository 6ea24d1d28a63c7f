/*
 * Applies the outcome of one validation run to the screen. It receives the validation state paired
 * with the prepared send request and always hides the spinner first. With no errors it clears
 * notices and navigates with the request. With an error list it spreads the mapped errors over the
 * field states, the message list and the dismiss event. Any other state only hides the spinner.
 */
package app.ui.send2

import app.alerts2.ExceptionListState
import app.event.UiEvent
import app.wallet.send.StatusMessage
import io.reactivex.rxjava3.functions.Consumer

class ResultHandler(val viewModel: WalletViewModel2) :
    Consumer<Pair<ExceptionListState, UiEvent.SendTransactionRequested>> {
    override fun accept(p: Pair<ExceptionListState, UiEvent.SendTransactionRequested>) {
        val validationResult = p.first
        val request = p.second
        val e1 = viewModel
        e1.progressVisible.accept(false)
        val messagesFlow = e1.messagesStore
        val navigation = e1.navigation
        val successEvent = e1.successEvent

        // No errors: drop Notice messages, fire successEvent, then navigate with the request.
        if (validationResult is ExceptionListState.EmptyState) {
            val currentMessages = messagesFlow.value?.toList() ?: emptyList()
            val filtered = currentMessages.filterNot { it is StatusMessage.Notice }
            messagesFlow.accept(filtered)
            successEvent.accept(Unit)
            navigation.accept(request)
        } else if (validationResult is ExceptionListState.ExceptionList) {
            val result = e1.resultMapper.mapValidationErrors(validationResult)
            // Only non-null parts are pushed, so a field without a new error keeps its earlier
            // state.
            result.inputError?.let { e1.inputErrorState.accept(it) }
            result.addressError?.let { e1.addressError.accept(it) }
            result.amountError?.let { e1.amountErrorState.accept(it) }

            result.notice?.let { notice ->
                val currentMessages2 = messagesFlow.value?.toList() ?: emptyList()
                messagesFlow.accept(listOf(StatusMessage.Notice(notice)) + currentMessages2)
            }

            result.warning?.let { e1.destinationTagError.accept(it) }

            if (result.dismiss != null) {
                e1.dismissEvent.accept(Unit)
            }
        }
    }
}
