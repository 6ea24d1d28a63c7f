/*
 * Discards each error it is handed, doing nothing with the throwable.
 */
package app.assets.rx

import functions.Consumer

object NoOpErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) { }
}
