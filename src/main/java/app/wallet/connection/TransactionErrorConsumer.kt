/*
 * Error consumer for the transaction_confirmed subscription. It discards every error.
 */
package app.wallet.connection

object TransactionErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // noop
    }
}
