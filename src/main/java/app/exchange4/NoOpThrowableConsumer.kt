package app.exchange4

/**
 * Discards every throwable without any effect.
 */
object NoOpThrowableConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
