/*
 * Emits the list's first wallet; an empty list throws NoSuchElementException.
 */
package app.cardano

import io.reactivex.rxjava3.functions.Function as Function1
import app.wallet10.Wallet

object FirstWalletMapper : Function1<List<Wallet>, Wallet> {
    override fun apply(it: List<Wallet>): Wallet {
        return it.first()
    }
}
