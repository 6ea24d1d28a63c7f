/*
 * Passes each throwable from an Rx stream to Logger.e.
 */
package app.history

import app.logging.Logger
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger.e(it)
    }
}
