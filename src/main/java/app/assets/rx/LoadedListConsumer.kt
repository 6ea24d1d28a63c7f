package app.assets.rx

import actions.ActionUtils
import app.event.UiEvent
import loading.LoadingUtils
import reactive.Consumer

/**
 * Marks the loading state finished before emitting WalletsListSubmitted, so observers see loading
 * already done.
 */
class LoadedListConsumer<T> (
    private val viewModel: ImportPresenter
): Consumer<T> {
    override fun accept(t: T) {
        LoadingUtils.finish(viewModel.loadingState)

        ActionUtils.emit(viewModel.actions, UiEvent.WalletsListSubmitted)
    }
}
