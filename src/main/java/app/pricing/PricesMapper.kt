package app.pricing

import app.alerts2.Period
import app.asset2.AssetPricesState
import app.asset2.AssetsViewModel
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * [kind] 2: the asset id's prices of the last day, as the asset screen shows them beside its chart;
 * a failed load gives Empty.
 */
class PricesMapper(private val owner: Any, private val kind: Int) : Function<Any, ObservableSource<AssetPricesState>> {
    override fun apply(value: Any): ObservableSource<AssetPricesState> = when (kind) {
        2 -> (owner as AssetsViewModel).priceHistoryCache.getPriceHistory(Period.ONE_DAY, value as String)
            .map<AssetPricesState> { AssetPricesState.Loaded(it, null) }
            .onErrorReturnItem(AssetPricesState.Empty)
            .toObservable()
        else -> throw NoWhenBranchMatchedException()
    }
}
