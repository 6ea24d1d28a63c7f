/*
 * Prints the stack trace of each throwable it receives to standard error and does nothing else.
 */
package app.wallet.sync

object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
