/*
 * Prints each received Throwable's stack trace to standard error.
 */
package app.asset2

object StackTracePrinter2:io.reactivex.rxjava3.functions.Consumer<Throwable>{
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
