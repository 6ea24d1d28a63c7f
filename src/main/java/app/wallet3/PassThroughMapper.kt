/*
 * Identity mapper that returns the EvmWallet it receives, unchanged, as an RxJava Function.
 */
package app.wallet3

import app.transaction3.EvmWallet
import io.reactivex.rxjava3.functions.Function

object PassThroughMapper : Function<EvmWallet, EvmWallet> {
    override fun apply(it: EvmWallet): EvmWallet = it
}
