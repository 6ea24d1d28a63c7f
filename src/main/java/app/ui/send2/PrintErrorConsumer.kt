/*
 * Error consumer that writes each throwable's stack trace to standard error.
 */
package app.ui.send2

import io.reactivex.rxjava3.functions.Consumer

object PrintErrorConsumer : Consumer<Throwable> {
    override fun accept(p0: Throwable) {
        p0.printStackTrace()
    }
}
