/*
 * Accepts a throwable and ignores it, so errors sent here leave no trace.
 */
package app.assets.rx

import functions.Consumer

object NoOpErrorConsumer3 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
