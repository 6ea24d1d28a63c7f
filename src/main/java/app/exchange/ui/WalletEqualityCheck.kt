package app.exchange.ui

import app.common.FeeState
import app.utils.Extensions
import app.wallet10.Wallet

// Two states are equal when the first holds a wallet that is the same as the second one's.
object WalletEqualityCheck : io.reactivex.rxjava3.functions.BiPredicate<Any, Any> {
    /**
     * Compares only by isSameWallet; a null wallet in the first state always gives false.
     */
    override fun test(t1: Any, t2: Any): Boolean {
        val first = t1 as FeeState<*>
        val second = t2 as FeeState<*>
        val wallet = first.value as Wallet?
        return Extensions.orFalse(wallet?.isSameWallet(second.value as Wallet?))
    }
}
