/*
 * Applies a screen-model state on the main thread. A ready model is written into the presenter's
 * viewState, and every other state runs the presenter's empty-state action.
 */
package assetsearch

import io.reactivex.rxjava3.functions.Consumer
import app.dalralix.BrareNiaUiModel as ScreenModel
import mvp.setStateValue
import state.ConfigState
import common.ConfigState.SwapIdle
import common.ConfigState.SwapReady

class ResultConsumer<T : Any>(
    private val presenter: ListPresenter<T>
) : Consumer<ConfigState<ScreenModel>> {

    override fun accept(model: ConfigState<ScreenModel>) {
        when (model) {
            is SwapReady -> {
                setStateValue(presenter.viewState, model.value)
            }

            is SwapIdle -> {
                presenter.emptyState()
                    .invoke()
            }

            else -> {
                // Loading and empty-result states also fall back to the empty-state action.
                presenter.emptyState()
                    .invoke()
            }
        }
    }
}
