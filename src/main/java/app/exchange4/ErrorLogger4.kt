/*
 * Error consumer that prints each throwable's stack trace, nothing more.
 */
package app.exchange4

import functions.Consumer

object ErrorLogger4 : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
