/*
 * Handles the result of deleting a price alert. Success emits an alert-changed DELETE event naming
 * the asset, then a message. Failure sets the delete's loading state to false and shows the error.
 */
package app.rx4

import result.EvmResult
import app.event.UiEvent
import models.RouterTarget as AlertAction
import app.pm.emit
import io.reactivex.rxjava3.functions.Consumer

class DeleteResultConsumer(
    val viewModel: AssetDetailViewModel,
) : Consumer<EvmResult<*>> {

    override fun accept(result: EvmResult<*>) {
        when (result) {
            is EvmResult.EvmSuccess -> {
                viewModel.events.emit(UiEvent.AlertChanged(AlertAction.DELETE, viewModel.assetParams))
                viewModel.events.emit(UiEvent.ShowMessage(2131952015))
            }
            is EvmResult.EvmFailure -> {
                viewModel.loadingState.emit(false)
                viewModel.showError(result.error)
            }
        }
    }
}
