/*
 * Flips the model's boolean toggle state each time a Unit event arrives.
 */
package app.pin

import io.reactivex.rxjava3.functions.Consumer

class PinViewModelToggleConsumer(private val viewModel: PinViewModel): Consumer<Unit> {
    override fun accept(it: Unit) {
        val toggled =  !(viewModel.toggleState.value)
        viewModel.toggleState.accept(toggled)
    }
}
