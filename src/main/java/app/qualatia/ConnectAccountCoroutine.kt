/*
 * Connects an account and reports the outcome through the view model. The connecting flag is
 * raised, the continuation runs on the IO dispatcher with the gateway and address, and then `step`
 * picks the event to emit. Errors become messages, and the flag is cleared in `finally` on every
 * path.
 */
package app.qualatia

import android.util.Log
import app.account.ConnectAccountContinuation
import app.base2.EmptyBaseTask
import app.event.UiEvent.Back as CloseScreenEvent
import app.error.ErrorDetailException
import app.error.ErrorMessageException
import android.accounts.NetworkErrorException
import io.noone.account_connect.ui.QualaTiaViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun connectAccountCoroutine(viewModel: QualaTiaViewModel) {
    // Captured before the try so that `finally` resets the same holder that was set to true.
    val currentValue = viewModel.connecting2

    currentValue.value =  true
    try {
        val gw = viewModel.accountGateway
        val address = viewModel.address.value
        withContext(Dispatchers.IO) { ConnectAccountContinuation(gw, address)() }
        // Steps other than 0 and 1 emit no event after a successful connect.
        when (viewModel.step) {
            0 -> {
                val mutable = viewModel.events
                mutable.setValue(CloseScreenEvent)
            }
            1 -> {
                val mutable2 = viewModel.events
                mutable2.setValue(EmptyBaseTask())
            }
        }
    } catch (e: Exception) {
        // Rethrown so that cancellation propagates instead of showing an error; `finally` still
        // clears the flag.
        if (e is CancellationException) throw e
        when (e) {
            is ErrorDetailException-> {
                viewModel.showMessage(2131951651)
            }
            is ErrorMessageException -> {
                viewModel.showMessage(2131951643)
            }
            is NetworkErrorException -> {
                // Shares its message resource with ErrorDetailException.
                viewModel.showMessage(2131951651)
            }
            else -> {
                viewModel.showMessage(textRes = 2131951648)
            }
        }
        Log.e("QualaTiaVM", "Error connecting account", e)
    } finally {
        currentValue.value = false
    }
}
