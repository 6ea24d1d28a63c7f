/*
 * Ignores the item's value: each item ends the presenter's loading state, then emits
 * WalletsListSubmitted.
 */
package app.assets.rx

import app.event.UiEvent
import loading.LoadingUtils
import reactive.Consumer

class LoadedListConsumer<T : Any> (
    private val viewModel: ImportPresenter
): Consumer<T> {
    override fun accept(t: T) {
        LoadingUtils.finish(viewModel.loadingState)

        viewModel.actions.accept(UiEvent.WalletsListSubmitted)
    }
}
