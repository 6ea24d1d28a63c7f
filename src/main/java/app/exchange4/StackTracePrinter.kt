package app.exchange4

/**
 * Prints the stack trace of every throwable it receives.
 */
object StackTracePrinter : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
