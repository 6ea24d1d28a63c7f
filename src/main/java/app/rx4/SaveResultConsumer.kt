/*
 * Handles the result of saving an edited price alert, hiding the progress loader for both
 * outcomes. Success emits an UPDATE event for the asset. On failure, savingState, the same relay
 * as progress, is set to false and the error shown.
 */
package app.rx4

import result.EvmResult
import app.event.UiEvent
import models.RouterTarget as AlertAction
import app.base.BasePresenter
import app.pm.emit
import app.pm.update
import io.reactivex.rxjava3.functions.Consumer

class SaveResultConsumer(
    val viewModel: AssetDetailViewModel,
) : Consumer<EvmResult<*>> {

    override fun accept(result: EvmResult<*>) {
        BasePresenter.hideProgress(viewModel.progress)
        when (result) {
            is EvmResult.EvmSuccess -> viewModel.events.emit(UiEvent.AlertChanged(AlertAction.UPDATE, viewModel.assetParams))
            is EvmResult.EvmFailure -> {
                viewModel.savingState.update(false)
                viewModel.showError(result.error)
            }
        }
    }
}
