/*
 * Wraps a list's first wallet in an Optional, which holds null when the list is empty.
 */
package app.mainscreen

import app.common.Optional
import app.functional.Function
import app.wallet10.Wallet

object WalletOptionMapper : Function<List<Wallet>, Optional<Wallet>> {
    override fun apply(wallets: List<Wallet>): Optional<Wallet> {
        return Optional(wallets.firstOrNull())
    }

}
