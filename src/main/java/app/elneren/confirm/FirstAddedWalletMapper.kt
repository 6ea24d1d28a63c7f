/*
 * Picks the first added wallet; an empty list throws NoSuchElementException.
 */
package app.elneren.confirm

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

internal val FirstAddedWalletMapper = Function { addedWallets: List<Wallet> ->
    addedWallets.first()
}
