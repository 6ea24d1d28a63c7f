package app.rx4

import app.alertdetails.AlertDetailsPm
import app.alerts2.PriceAlertItemEntity
import app.alerts2.BuilderType
import me.dmdev.rxpm.action
import app.binding.emit
import result.EvmResult
import app.common.Navigator
import app.domain.interactors.PendingState
import app.errors3.ErrorMessageProvider
import resources.ResourcesRepository
import app.ui.event.SettingsEvent
import app.event.UiEvent
import app.ui.popup.ToastNotifier
import device.data.DeviceGateway
import app.analytics.AnalyticsParams as AssetParamsAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal

abstract class PriceAlertBaseViewModel(
    val pendingState: PendingState,
    resourcesProvider: ResourcesRepository,
    deviceGateway: DeviceGateway,
    toastsNotifier: ToastNotifier,
    errorMapper: ErrorMessageProvider,
    navigator: Navigator,
    builderType: BuilderType,
) : AlertDetailsPm(
    resourcesProvider, deviceGateway, errorMapper, toastsNotifier, navigator
) {
    /**
     * Alert actions are mapped with this builder type, so navigation after saving depends on where
     * the screen was opened from.
     */
    override val alertsCache = action(AlertActionMapper(builderType, this))

    /**
     * Successful results are passed to AlertDataFlatMapper, which logs them against the selected
     * asset; failures pass through unchanged.
     */
    fun Observable<Unit>.wrapActionStream(
        localErrorHandler: (BigDecimal, AssetParamsAnalytics) -> Unit,
    ): Observable<EvmResult<PriceAlertItemEntity>> = vn.v_2(
        this,
        AlertDataFlatMapper(this@PriceAlertBaseViewModel, localErrorHandler),
    )

    /**
     * Runs after an alert action completes and decides which UI events to emit.
     */
    class AlertConsumer(val type: BuilderType, val presenter: PriceAlertBaseViewModel) : Consumer<Unit> {

        override fun accept(it: Unit) {
            when (type) {
                // When opened from settings, a refresh is emitted before going back so the
                // previous screen shows the change.
                BuilderType.SETTINGS -> {
                    presenter.uiEvents.emit(SettingsEvent.Refresh)
                    presenter.uiEvents.emit(UiEvent.Back)
                }

                else -> {
                    presenter.uiEvents.emit(UiEvent.Back)
                }
            }
        }
    }
}
