/*
 * Receives any throwable and does nothing, so errors routed here go unreported.
 */
package app.cylevan

import functions.Consumer

object ThrowableValidatorDefault : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // do nothing
    }
}
