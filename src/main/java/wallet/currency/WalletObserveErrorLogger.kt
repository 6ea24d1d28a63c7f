/*
 * Error consumer for the currency save stream; it only prints the stack trace.
 */
package wallet.currency

import io.reactivex.rxjava3.functions.Consumer

object WalletObserveErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

}
