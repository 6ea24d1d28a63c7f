package app.rx3

/**
 * Prints the stack of any error it receives.
 */
object StackTraceLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) =
            t.printStackTrace()
}
