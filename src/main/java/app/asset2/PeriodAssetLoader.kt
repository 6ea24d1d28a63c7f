/*
 * Loads an asset's price history for one fixed period and maps it into a price state, turning a
 * failure into a state instead of an error.
 */
package app.asset2

import app.alerts2.Period
import app.mappers.ErrorStateMapper
import app.prices.PricePoints
import app.state.ConfigState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PeriodAssetLoader(private val viewModel: AssetsViewModel, private val period: Period) : Function<String, Single<ConfigState<PricePoints>>> {
    override fun apply(assetId: String): Single<ConfigState<PricePoints>> {
        // Records the period before loading, so a later reload reuses it.
        viewModel.periodAssetsRelay.accept(period)
        return viewModel.priceHistoryCache.getPriceHistory(period, assetId)
            .map(ListToStateMapper)
            .onErrorReturn(ErrorStateMapper(1))
    }
}
