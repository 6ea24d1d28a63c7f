/*
 * Forwards each fee detail it receives, unchanged, to the view model's inputEvents relay.
 */
package app.cylevan

import fee.FeeOption
import functions.Consumer

class StateForwarder<T>(val viewModel: SendViewModel) : Consumer<FeeOption.Detail> {
    override fun accept(state: FeeOption.Detail) {
        viewModel.inputEvents.accept(state)
    }
}
