package app.exchange.ui

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function

/** A send wallet counts as changed only when another wallet is picked (by id); none is the empty key. */
class SendWalletKeySelector : Function<Optional<Wallet>, String> {
    override fun apply(wallet: Optional<Wallet>): String = wallet.value?.id.orEmpty()

    companion object {
        val INSTANCE = SendWalletKeySelector()
    }
}
