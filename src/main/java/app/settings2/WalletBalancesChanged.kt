package app.settings2

import app.wallet10.Wallet
import functions.BiPredicate

object WalletBalancesChanged : BiPredicate<Any, Any> {
    override fun test(oldWallets: Any, updatedWallets: Any): Boolean {
        // zip stops at the shorter list, so wallets beyond the common length are never compared
        // here.
        val wallets = (oldWallets as List<*>).zip(updatedWallets as List<*>)
        if (wallets.isNotEmpty()) {
            wallets.forEach { (oldWallet, updatedWallet) ->
                // if any wallet balance has changed
                if ((oldWallet as Wallet).balanceKey() != (updatedWallet as Wallet).balanceKey()) {
                    // One changed balance is a change, whatever the sizes of the two lists.
                    return true
                }
            }
        } else {
            return oldWallets.size != updatedWallets.size
        }
        return oldWallets.size != updatedWallets.size
    }
}
