/*
 * Takes any throwable and does nothing, so routed errors are silently dropped.
 */
package app.assets.rx

import functions.Consumer

object NoOpErrorHandler2 : Consumer<Throwable> {
    override fun accept(t: Throwable) { }
}
