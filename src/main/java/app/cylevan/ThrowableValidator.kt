/*
 * Receives a throwable and ignores it, so the error is dropped silently.
 */
package app.cylevan

import functions.Consumer

object ThrowableValidator : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // do nothing
    }
}
