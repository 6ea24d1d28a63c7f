/*
 * Error handler that prints each throwable's stack trace and otherwise ignores it.
 */
package app.ui.txdetails

import io.reactivex.rxjava3.functions.Consumer

object PrintErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = e.printStackTrace()
}
