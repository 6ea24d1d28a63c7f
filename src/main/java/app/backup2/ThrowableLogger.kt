package app.backup2

/**
 * Accepts and discards throwables; nothing is logged by this body.
 */
object ThrowableLogger :
    io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
