/*
 * Appends the stored wallets to the incoming list in place and returns that same list.
 */
package app.wallet3

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

class WalletListExtender(private val wallets: List<Wallet>) : Function<MutableList<Wallet>, MutableList<Wallet>> {
    override fun apply(addWallets: MutableList<Wallet>) = addWallets.also { it.addAll(wallets) }
}
