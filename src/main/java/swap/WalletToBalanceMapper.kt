/*
 * Maps an EVM wallet to its fiat price, returned untyped.
 */
package swap

import app.transaction3.EvmWallet
import io.reactivex.rxjava3.functions.Function

object WalletToBalanceMapper : Function<EvmWallet, Any> {
    override fun apply(it: EvmWallet): Any {
        return it.fiatPrice
    }
}
