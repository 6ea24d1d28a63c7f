/*
 * Logs every combined state under the debug tag. A SwapReady model is then forwarded to the
 * presenter's results, and SwapIdle becomes an error message. All other states are only logged.
 */
package app.exchangedetails.presentation

import app.errors.ErrorMessage
import app.rx.emit
import app.rx.send
import common.ConfigState
import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

class ResultLogger<T>(
    private val presenter: AlertController2<T, Any>
) : Consumer<ConfigState<*>> {

    override fun accept(result: ConfigState<*>) {
        Log.d("BASE_EXCHANGE_DETAILS_PM", result.toString())
        when (result) {
            is ConfigState.SwapReady<*> -> presenter.results.emit(result.model!!)
            is ConfigState.SwapIdle -> presenter.errors.send(ErrorMessage)
            else -> {}
        }
    }
}
