package pricealerts

import app.alerts.AlertSettings
import app.gateway.PriceGateway
import app.state.ScreenState
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * A price alert's screen model as app.erc20.send.PipelineStep's last branch reads it: the alert's load state, the
 * alert settings and the rates in the alert's currency, which combine.CombiningStep kind 2 joins for the selected
 * alert.
 */
class PriceAlertViewModel(
    val alertInteractor: AlertInteractor,
    val rateInteractor: RateInteractor,
) {
    val settings: BehaviorRelay<AlertSettings> = BehaviorRelay.createDefault(AlertSettings())

    /** The alert's load state; Idle until a load starts. */
    class AlertInteractor {
        val state: BehaviorRelay<ScreenState> = BehaviorRelay.createDefault(ScreenState.Idle)
    }

    /** Where the rates come from. */
    class RateInteractor(val ratesRepository: PriceGateway)

    /** What the screen shows for one alert: its load state, the settings and the prices of the alert's assets. */
    class Content(
        val alert: app.alerts.data.PriceAlert,
        val state: ScreenState,
        val settings: AlertSettings,
        val prices: List<price.PriceData>,
    )
}
