package app.actions

import app.swapform.SwapFormViewModel
import io.reactivex.rxjava3.functions.Consumer

/** A form stream's value handed to the swap form's model (app.jalveno.SwapActionHandler kind 13 routes the form stream here as kind 14). */
class ActionConsumer(private val viewModel: SwapFormViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) = viewModel.formRelay.accept(value)
}
