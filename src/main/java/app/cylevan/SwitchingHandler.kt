package app.cylevan

import app.wallet.balance.WalletBalanceAggregator
import io.reactivex.rxjava3.functions.Function
import transactions.BaseTransaction2

/**
 * Steps of several flows, by kind; [target] is the step's owner. Kind 22 (WalletBalanceAggregator's Litecoin
 * history): the stored Litecoin transactions as list rows, through the aggregator's mapper, as kind 12 does for
 * Cardano. The kinds the other callers pass (11, 15, 18, 23) are not written yet and throw.
 */
class SwitchingHandler(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        22 -> (value as List<*>).map { (target as WalletBalanceAggregator).mapper.map(it as BaseTransaction2) }
        else -> throw IllegalStateException("SwitchingHandler has no step of kind $kind")
    }
}
