/*
 * Reflects a load result on the view model's loading flag and error visibility, and sends the text
 * of a loaded result out as an event.
 */
package app.asset2

import app.event.SetTextEvent
import common.ConfigState
import app.viewmodel.send
import app.viewmodel.update
import io.reactivex.rxjava3.functions.Consumer

class LoadStateConsumer<T>(private val viewModel: AssetsViewModel): Consumer<ConfigState<T>> {

    override fun accept(result: ConfigState<T>) {
        val h = result
        val isLoading = viewModel.isLoadingHandle
        when (h) {
            is ConfigState.SwapReady -> {
                // The loaded data is cast to String, so data of any other type makes the cast
                // fail.
                viewModel.events.send(SetTextEvent(h.data as String))
                isLoading.update(false)
                viewModel.errorVisible.accept(false)
            }
            is ConfigState.Loading, ConfigState.SwapLoading -> {
                // Loading is matched by type, while SwapLoading is matched as a single value; both
                // mark loading and hide the error.
                isLoading.update(true)
                viewModel.errorVisible.accept(false)
            }
            is ConfigState.EmptyResult,
            is ConfigState.SwapIdle -> {
                // An empty or idle result ends loading and shows the error.
                isLoading.update(false)
                viewModel.errorVisible.accept(true)
            }
        }
    }

}
