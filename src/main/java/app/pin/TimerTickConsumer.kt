/*
 * Signals dispatchTarget with Unit on each tick; PinScreen clears the input field on that signal.
 */
package app.pin

import app.util.ActionUtils.dispatch
import io.reactivex.rxjava3.functions.Consumer

class TimerTickConsumer(private val viewModel: PinViewModel) : Consumer<Int> {
    override fun accept(it: Int) {
        dispatch(viewModel.dispatchTarget, Unit)
    }
}
