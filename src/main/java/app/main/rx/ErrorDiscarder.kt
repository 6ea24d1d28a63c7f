/*
 * Throwable consumer that drops every error without logging or rethrowing it.
 */
package app.main.rx

import functions.Consumer

object ErrorDiscarder : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
}
