/*
 * Casts each value passed to apply to Wallet, then to LtcWallet; any other type throws
 * ClassCastException.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import io.reactivex.rxjava3.functions.Function as ValueFunction
import app.wallet10.Wallet

object LtcWalletCaster : ValueFunction<Any, Any> {
    override fun apply(o: Any): Any {
        val wallet = o as Wallet
        return wallet as LtcWallet
    }
}
