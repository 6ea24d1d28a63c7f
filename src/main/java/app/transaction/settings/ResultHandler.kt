/*
 * Applies a slippage task result to the controller's relays. On success it clears the input
 * message and fires the close command. On failure it shows the localized minimum or maximum
 * slippage error when the ValidationException names one, and otherwise clears the message, so the
 * dialog stays open in both failure cases.
 */
package app.transaction.settings

import app.base.fire
import app.platform.Message as FeeScreenBinder
import app.core.TaskResult
import app.validation.ValidationException
import io.noone.exchange.R
import io.reactivex.rxjava3.functions.Consumer

class ResultHandler(val presenter: SlippageController) : Consumer<TaskResult> {

    override fun accept(data: TaskResult): Unit = when (data) {
        is TaskResult.Success -> presenter.run {
            inputState.accept(FeeScreenBinder(null))
            closeCommand.fire()
        }
        is TaskResult.Failure -> presenter.run {
            val error = data.error
            val message = if (error is ValidationException) {
                when {
                    // The tags checked here are the ones that SlippageValidator puts into its
                    // ValidationException, so both files must use the same strings.
                    error.userMessagePresence.contains("min_slippage") ->
                        resourceProvider.getString(R.string.screen_exchange_slippage_min_error)
                    error.userMessagePresence.contains("max_slippage") ->
                        resourceProvider.getString(R.string.screen_exchange_slippage_max_error)
                    else -> null
                }
            } else {
                null
            }

            if (message != null) {
                inputState.accept(FeeScreenBinder(message, isError = true))
            } else {
                inputState.accept(FeeScreenBinder(null))
            }
        }
    }
}
