/*
 * When showError's five-second timer fires, sends a Message built from null in place of the error.
 */
package app.alertdetails

import app.platform.Message
import io.reactivex.rxjava3.functions.Consumer

class ErrorRetryConsumer(
    private val pm: AlertDetailsPm
) : Consumer<Unit> {
    override fun accept(value: Unit) {
        pm.toastSignal.accept(Message(null))
    }
}
