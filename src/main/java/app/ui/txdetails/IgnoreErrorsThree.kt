/*
 * Error handler that discards every throwable, so the failed subscription just ends.
 */
package app.ui.txdetails

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorsThree : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // errors are ignored
    }
}
