package app.backup2

/**
 * Discards errors so the subscription does not route them anywhere else.
 */
object ErrorIgnorer :
    io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
