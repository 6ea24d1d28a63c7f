/*
 * Discards every throwable passed to it; the enabled-switch subscription uses it as its error
 * handler.
 */
package app.notifications2

import functions.Consumer

object ItErrorIgnorer : Consumer<Throwable> {
    override fun accept(obj: Throwable) = Unit
}
