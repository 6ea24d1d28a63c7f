package wallet.addresses

/**
 * Rx error consumer that casts its input to Throwable and prints its stack trace.
 */
object StackTraceLogger : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(p1: Any) {
        val throwable = p1 as Throwable
        throwable.printStackTrace()
    }
}
