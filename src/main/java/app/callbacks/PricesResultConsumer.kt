package app.callbacks

import app.asset2.AssetsViewModel
import app.prices.PricePoints
import common.ConfigState
import io.reactivex.rxjava3.functions.Consumer

/** [kind] 2: a period's price load of the asset screen ([AssetsViewModel.reloadForPeriod]) goes into its prices state. */
class PricesResultConsumer(private val owner: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> (owner as AssetsViewModel).pricesState.accept(value as ConfigState<PricePoints>)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
