package app.rates

import app.handlers.BalanceHandler
import io.reactivex.rxjava3.functions.Consumer

/** Steps over a loaded value, by [kind]. Kind 8 (app.exchange.ui.WalletFlowMapper kind 1): the wallet's balance goes to [handler]. */
class RateFunctions(private val handler: BalanceHandler, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) = when (kind) {
        8 -> handler(value)
        else -> throw IllegalStateException("RateFunctions has no step of kind $kind")
    }
}
