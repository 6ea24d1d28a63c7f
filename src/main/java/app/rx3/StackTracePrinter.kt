package app.rx3

/**
 * Used as the error handler for the success report subscription.
 */
object StackTracePrinter : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
