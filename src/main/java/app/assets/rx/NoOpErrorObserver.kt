/*
 * Receives errors and ignores them entirely, with no logging or rethrow.
 */
package app.assets.rx

import functions.Consumer

object NoOpErrorObserver
    : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // No operation
    }
}
