package app.settings2

import app.wallet10.Wallet
import functions.BiPredicate

object WalletBalancesChanged : BiPredicate<Any, Any> {
    override fun test(l1: Any, l2: Any): Boolean {
        // zip stops at the shorter list, so wallets beyond the common length are never compared
        // here.
        val wallets = (l1 as List<*>).zip(l2 as List<*>)
        if (wallets.isNotEmpty()) {
            wallets.forEach { (oldWallet, updatedWallet) ->
                // if any wallet balance has changed
                if ((oldWallet as Wallet).balanceKey() != (updatedWallet as Wallet).balanceKey()) {
                    // The size comparison is reached only once a pair of balance keys differs.
                    return l1.size != l2.size
                }
            }
        } else {
            return true
        }
        return true
    }
}
