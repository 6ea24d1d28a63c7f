/*
 * Drops every throwable it receives without logging or rethrowing it.
 */
package app.assets.rx

import functions.Consumer

object NoOpErrorConsumer2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
