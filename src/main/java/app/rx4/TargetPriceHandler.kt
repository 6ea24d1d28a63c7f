/*
 * Passes a saved target price and its analytics parameters to the view model's amount callback,
 * which logs the save.
 */
package app.rx4

import app.analytics.AnalyticsParams
import java.math.BigDecimal

class TargetPriceHandler(
    val viewModel: AssetDetailViewModel,
) : (BigDecimal, AnalyticsParams) -> Unit {

    override fun invoke(targetPrice: BigDecimal, assetParamsAnalytics: AnalyticsParams) {
        viewModel.priceTargetUseCase.onAmountSet(targetPrice, assetParamsAnalytics)
    }
}
