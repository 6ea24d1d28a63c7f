/*
 * Maps each Unit event to the observable of the model's step.
 */
package app.pin

import io.reactivex.rxjava3.functions.Function

class PinViewModelTotalListener(private val viewModel: PinViewModel) : Function<Unit, Any> {
    override fun apply(it: Unit): Any {
        return viewModel.step.observable
    }
}
