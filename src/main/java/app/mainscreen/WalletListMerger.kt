/*
 * Reorders one wallet list to follow the order of a second list, as an RxJava BiFunction.
 */
package app.mainscreen

import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import app.wallet10.Wallet

object WalletListMerger : BiFunctionStep<List<Wallet>, List<Wallet>, List<Wallet>> {

    override fun apply(wallets: List<Wallet>, otherWallets: List<Wallet>): List<Wallet> {
        // Wallets absent from otherWallets get index -1 and sort first. For example, [A,B,C] with
        // [C,A] gives [B,C,A]. An empty otherWallets returns wallets unchanged.
        if (otherWallets.isNotEmpty()) {
            // Orders the wallets by their position in the other list
            return wallets.sortedWith { first, second ->
                otherWallets.indexOf(first).compareTo(otherWallets.indexOf(second))
            }
        }

        return wallets
    }

}
