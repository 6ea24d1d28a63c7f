/*
 * Error consumer for the filtered currency-list stream; it only prints the stack trace.
 */
package wallet.currency

import io.reactivex.rxjava3.functions.Consumer

object CurrencyLoadErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

}
