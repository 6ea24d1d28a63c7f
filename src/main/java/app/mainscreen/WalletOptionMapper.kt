package app.mainscreen

import common.Optional
import io.reactivex.rxjava3.functions.Function
import app.wallet10.Wallet

object WalletOptionMapper : Function<List<Wallet>, Optional<Wallet>> {
    override fun apply(wallets: List<Wallet>): Optional<Wallet> {
        // An empty list gives an empty Optional, not an exception.
        return Optional(wallets.firstOrNull())
    }

}
