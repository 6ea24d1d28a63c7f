package app.exchange4

object StackTraceConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are only printed, not rethrown or shown to the user.
        t.printStackTrace()
    }
}
