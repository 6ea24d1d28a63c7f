/*
 * Sets the view model's load state to Failed on any error.
 */
package app.swap2

import mn.Consumer
import ui.LoadState

class FailureHandler(private val viewModel: SwapViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.stateRelay.accept(LoadState.Failed)
    }

}
