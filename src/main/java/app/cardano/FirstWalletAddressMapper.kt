/*
 * Maps a wallet list to the first wallet's account address; an empty list throws
 * NoSuchElementException.
 */
package app.cardano

import io.reactivex.rxjava3.functions.Function as Function1
import app.wallet10.Wallet

object FirstWalletAddressMapper : Function1<List<Wallet>, String> {
    override fun apply(it: List<Wallet>): String {
        return it.first().account.address
    }
}
