package combine

import app.alerts.AlertSettings
import app.alerts.data.PriceAlert
import app.state.ScreenState
import common.Optional
import io.reactivex.rxjava3.functions.Function3
import price.PriceData
import pricealerts.PriceAlertViewModel

/**
 * Joins three streams into one value. Kind 2 (app.erc20.send.PipelineStep's price alert branch; the owner is the
 * pricealerts.PriceAlertViewModel, the extra value the selected alert): the alert's state, the settings and the rates
 * give the screen's content for the selected alert, with the rates narrowed to the alert's assets.
 */
class CombiningStep(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
) : Function3<ScreenState, AlertSettings, List<PriceData>, PriceAlertViewModel.Content> {

    override fun apply(state: ScreenState, settings: AlertSettings, rates: List<PriceData>): PriceAlertViewModel.Content {
        val alert = (extra as Optional<*>).value as PriceAlert
        val assetIds = alert.assets.map { it.identifier }.toSet()
        return PriceAlertViewModel.Content(alert, state, settings, rates.filter { it.assetId in assetIds })
    }
}
