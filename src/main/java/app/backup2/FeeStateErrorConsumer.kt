package app.backup2

/**
 * Discards errors of the fee state stream so the subscription does not route them anywhere else.
 */
object FeeStateErrorConsumer :
    io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
