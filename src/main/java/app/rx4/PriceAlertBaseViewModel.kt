/*
 * Base presentation model for the price alert screens, built around a shared PendingState. Its
 * back action runs AlertConsumer on each emission, and getAlertsCache exposes that action.
 * Subclasses pass alert results through wrapActionStream, which handles them one at a time with
 * AlertDataFlatMapper. showRows builds the screen rows from stored prices and the pending item
 * state. When no price for the asset is stored yet, it starts one rate sync.
 */
package app.rx4

import app.alertdetails.AlertDetailsPm
import app.alerts2.PriceAlertItemEntity
import alerts.PriceAlertBuilderType as BuilderType
import me.dmdev.rxpm.action
import app.pm.sendAction as emit
import common.PermissionChecker as Navigator
import app.domain.interactors.PendingState
import app.errors3.ErrorMessageProvider
import app.resources.ResourcesRepository
import app.event.SettingsEvent
import app.event.UiEvent
import app.ui.popup.ToastNotifier
import device.data.DeviceGateway
import app.assets2.AssetDetailItemsBuilder
import app.list.LoadingItemModel
import app.api3.NotificationRepository
import app.bundle.observeOnMain
import timber.log.Timber
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.wallet.sync.ExchangeRateSyncer
import kotlinx.coroutines.rx3.rxSingle
import price.PriceData
import result.EvmResult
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
     * Each emission navigates back. For the SETTINGS builder type it also sends a settings refresh
     * first.
     */
    private val backAction = action(AlertActionMapper(builderType, this))

    override fun getAlertsCache() = backAction

    /**
     * concatMapSingle subscribes to the next result's Single only after the previous one finishes,
     * so analytics calls keep arrival order.
     */
    fun Observable<EvmResult<PriceAlertItemEntity>>.wrapActionStream(
        localErrorHandler: (BigDecimal, AssetParamsAnalytics) -> Unit,
    ): Observable<EvmResult<PriceAlertItemEntity>> = concatMapSingle(
        AlertDataFlatMapper(this@PriceAlertBaseViewModel, localErrorHandler),
    )

    /**
     * The rows: the asset's header with its current price in the selected fiat (from [prices]) and
     * the target price input, keeping what was typed; shown once the asset has a price. While no price of the asset is
     * stored (before the first sync of the rates), the rates are fetched and stored once, as the rates' sync does.
     */
    protected fun showRows(prices: NotificationRepository, itemsBuilder: AssetDetailItemsBuilder) {
        // Disposing the earlier subscriptions first keeps repeated calls from stacking duplicate
        // row and fetch streams.
        pollingDisposable?.dispose()
        val stored = (prices.observePrices() as Flowable<List<PriceData>>).toObservable()
        // Pairs the stored price whose assetId matches the pending asset (or null) with the
        // current alert value. Pairs without a price are filtered out, which is why price!! holds
        // in the map step.
        val rows = Observable.combineLatest(
            stored,
            pendingState.itemState
        ) { list, alert -> Pair(list.firstOrNull { it.assetId == pendingState.crypto.assetId }, alert.value) }
            .filter { it.first != null }
            .map<List<LoadingItemModel>> { (price, alert) ->
                itemsBuilder.buildItems(price!!.fiatSymbol, pendingState.crypto, price, emptyList(), alert, clickRelay.text.valueOrNull)
            }
            .observeOnMain()
            .subscribe({ itemsState.accept(it) }, { Timber.e(it) })
        // Only the first stored list is checked. If it lacks the asset, the exchange rates are
        // synced once, and any error is only logged.
        val fetch = stored.firstElement()
            .filter { list -> list.none { it.assetId == pendingState.crypto.assetId } }
            .flatMapSingle { rxSingle { ExchangeRateSyncer(prices).syncExchangeRates() } }
            .subscribe({}, { Timber.e(it) })
        // Kept as one disposable, so the next showRows call disposes both streams together.
        pollingDisposable = CompositeDisposable(rows, fetch)
    }

    /**
     * For SETTINGS it emits Refresh and then Back. Every other builder type emits Back only.
     */
    class AlertConsumer(val type: BuilderType, val presenter: PriceAlertBaseViewModel) : Consumer<Unit> {

        override fun accept(it: Unit) {
            when (type) {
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
