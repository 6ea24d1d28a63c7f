/*
 * Ignores the submitted value, sends the toast signal a message built from null, then calls
 * observeState on the view model.
 */
package app.alertdetails

import app.platform.Message as ActionDialogState
import app.pm.send
import io.reactivex.rxjava3.functions.Consumer

class SubmitHandler<T : Any>(
    val viewModel: AlertDetailsPm,
) : Consumer<T> {
    override fun accept(t: T) {
        viewModel.toastSignal.send(ActionDialogState(null))
        viewModel.observeState()
    }
}
