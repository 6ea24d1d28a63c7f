package app.rx4

import result.EvmResult
import app.event.UiEvent
import app.models.AlertAction
import app.base.BasePresenter
import app.relays.emit
import app.relays.update
import io.reactivex.rxjava3.functions.Consumer

class SaveResultConsumer(
    val viewModel: AssetDetailViewModel,
) : Consumer<EvmResult> {

    /**
     * Progress is hidden first, so it disappears whether the save succeeded or failed.
     */
    override fun accept(result: EvmResult) {
        BasePresenter.hideProgress(viewModel.progress)
        when (result) {
            is EvmResult.Success -> viewModel.events.emit(UiEvent.AlertChanged(AlertAction.UPDATE, viewModel.assetParams))
            is EvmResult.Failure -> {
                // Only failure resets the saving flag; on success the AlertChanged event carries
                // the screen forward instead.
                viewModel.savingState.update(false)
                viewModel.showError(result.error)
            }
        }
    }
}
