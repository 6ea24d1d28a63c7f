/*
 * Error consumer for loading the fiat currency list; it only prints the stack trace.
 */
package wallet.currency

import io.reactivex.rxjava3.functions.Consumer

object WalletSearchErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

}
