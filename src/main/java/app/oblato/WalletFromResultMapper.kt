/*
 * Unwraps an optional lookup result into an EvmWallet. An empty value throws NullPointerException
 * and any other type throws ClassCastException, which a Single's map turns into an error signal.
 */
package app.oblato

import app.transaction3.EvmWallet
import common.Optional as NullableValue
import io.reactivex.rxjava3.functions.Function

object WalletFromResultMapper : Function<NullableValue<*>, EvmWallet> {
    override fun apply(it: NullableValue<*>): EvmWallet {
        return it.value!! as EvmWallet
    }
}
