/*
 * Handles stream errors by printing each throwable's stack trace to standard error.
 */
package app.pin

import io.reactivex.rxjava3.functions.Consumer

object PinErrorLogger: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
