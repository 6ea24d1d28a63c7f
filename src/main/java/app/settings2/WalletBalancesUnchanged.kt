package app.settings2

import app.wallet10.Wallet
import functions.BiPredicate

object WalletBalancesUnchanged : BiPredicate<Any, Any> {
    override fun test(oldWallets: Any, updatedWallets: Any): Boolean {
        // zip pairs wallets by position, so extra wallets in the longer list are ignored.
        val wallets = (oldWallets as List<*>).zip(updatedWallets as List<*>)
        // A wallet added or removed changes the list, whatever the balances of the wallets both lists hold.
        if (oldWallets.size != updatedWallets.size) return false
        if (wallets.isNotEmpty()) {
            wallets.forEach { (oldWallet, updatedWallet) ->
                // if any wallet balance has changed
                if ((oldWallet as Wallet).balanceKey() != (updatedWallet as Wallet).balanceKey()) {
                    return false
                }
            }
        } else {
            // Two empty lists count as unchanged.
            return true
        }
        return true
    }
}
