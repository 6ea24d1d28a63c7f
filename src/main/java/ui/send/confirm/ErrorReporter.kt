/*
 * Prints the stack trace of each error it is handed.
 */
package ui.send.confirm

import io.reactivex.rxjava3.functions.Consumer

object ErrorReporter : Consumer<Throwable> {
    override fun accept(p0: Throwable) {
        p0.printStackTrace()
    }
}
