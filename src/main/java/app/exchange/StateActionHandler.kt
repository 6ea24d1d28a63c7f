package app.exchange

import io.reactivex.rxjava3.functions.Function

/**
 * Steps of the transaction history's streams, one per [kind]. Kind 13 (app.wallet.balance.WalletBalanceAggregator,
 * no target): the Cardano token transactions of one update (ApiClient.getStream), handed on as the list the history's row mapper reads.
 */
class StateActionHandler(private val target: Any?, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        13 -> (value as List<*>).toList()
        else -> throw IllegalArgumentException("StateActionHandler kind $kind")
    }
}
