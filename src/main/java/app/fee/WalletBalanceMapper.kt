/*
 * Maps a Wallet to its balance; other values throw ClassCastException.
 */
package app.fee

import app.callbacks.Function
import app.wallet10.Wallet

object WalletBalanceMapper : Function<Any, Any> {
    override fun apply(basic: Any): Any {
        return (basic as Wallet).balance
    }
}
