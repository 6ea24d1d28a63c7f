package app.rx3

/**
 * Drops errors without logging.
 */
object ThrowableIgnorer : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // ignore
    }
}
