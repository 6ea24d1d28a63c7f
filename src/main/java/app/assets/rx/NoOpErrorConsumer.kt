/*
 * Swallows any throwable it is given, so an error routed here has no effect.
 */
package app.assets.rx

import functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
