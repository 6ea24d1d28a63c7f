package app.wallet.connection

import functions.Consumer

/**
 * Errors from the transaction_confirmed pipeline are dropped.
 */
object TransactionErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // noop
    }
}
