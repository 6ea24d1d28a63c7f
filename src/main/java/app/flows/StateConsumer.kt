package app.flows

import app.wallet.details.WalletDetailsViewModel
import io.reactivex.rxjava3.functions.Consumer

/** One consumer per kind. Kind 15: a wallet details state, shown on the details screen. */
class StateConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            15 -> (target as WalletDetailsViewModel).state.accept(value as WalletDetailsViewModel.State)
            else -> throw IllegalArgumentException("StateConsumer kind $kind")
        }
    }
}
