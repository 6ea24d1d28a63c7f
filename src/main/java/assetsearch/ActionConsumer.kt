/*
 * Reacts on the main thread to the state for a picked id: a ready state hands its item to the
 * presenter's transfer action, an idle one runs the empty-state action, and any other state is
 * ignored.
 */
package assetsearch

import io.reactivex.rxjava3.functions.Consumer
import state.ConfigState
import common.ConfigState.SwapIdle
import common.ConfigState.SwapReady

class ActionConsumer<T : Any>(
    private val presenter: ListPresenter<T>
) : Consumer<ConfigState<T>> {

    override fun accept(model: ConfigState<T>) {
        when (model) {
            is SwapReady -> {
                presenter.transferAction()
                    .invoke(model.value)
            }

            is SwapIdle -> {
                presenter.emptyState()
                    .invoke()
            }
            else -> {}
        }
    }
}
