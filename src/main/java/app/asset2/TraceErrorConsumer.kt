/*
 * Handles a Throwable by printing its stack trace to standard error.
 */
package app.asset2

object TraceErrorConsumer:io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
