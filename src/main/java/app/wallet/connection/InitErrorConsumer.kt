/*
 * Error consumer for the state subscription started in SocketInteractor.initialize. It ignores
 * every error.
 */
package app.wallet.connection

object InitErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // noop
    }
}
