package app.rx4

import alerts2.AlertsCache
import app.actions.ActionMapper
import app.cylevan.ResultHandler
import app.inbox2.AssetDetailsLambda
import app.assets2.AssetDetailItemsBuilder
import app.common.EvmRepository
import app.currency.holders.PriceGatewayHolder
import app.device.DeviceGateway
import app.domain.interactors.PricingSource
import app.errors3.ErrorMessageProvider
import app.wallet.litecoin.LtcFunctionAdapter
import app.wallet.litecoin.MultiplexHandler
import app.wallet.litecoin.SwitchingFunction
import app.params.AssetParams
import app.erc20.send.PipelineStep
import app.presentation.InboxNotificationMapper
import app.presentation.OfflineStatusMapper
import app.reactive.combine
import app.relays.bind
import app.relays.create
import app.relays.toSource
import resources.ResourcesRepository
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import app.analytics.AmountCallback
import app.ui.popup.ToastNotifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Drives the asset alert detail screen: loads settings on start, wires save and delete action
 * streams, and rebuilds notification settings on stop.
 */
class AssetDetailViewModel(
    val priceTargetUseCase: AmountCallback,
    val assetParams: AssetParams,
    val assetSource: PricingSource,
    val currencyFormatter: OfflineStatusMapper,
    val analyticsTracker: DeviceGateway,
    val priceFormatter: AssetDetailItemsBuilder,
    val settingsStore: InboxNotificationMapper,
    val priceGatewayHolder: PriceGatewayHolder,
    toastNotifier: ToastNotifier,
    errorMessageProvider: ErrorMessageProvider,
    resourcesRepository: ResourcesRepository,
    statusRepository: EvmRepository,
    alertsCache: AlertsCache,
) : PriceAlertBaseViewModel(assetSource, resourcesRepository, analyticsTracker, toastNotifier, errorMessageProvider, statusRepository, alertsCache) {

    val alertBinding = bind(null)
    val loadingState = create()

    override fun onStart() {
        val currentAssetStream = assetSource.stateHolder
        // The stream is combined with itself, so each emission of stateHolder feeds one pipeline
        // run.
        val settings = currentAssetStream.combine(currentAssetStream)
            .flatMap(PipelineStep(this, 10))
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe(
                MultiplexHandler(this, 16),
                Consumer { exception -> Timber.e(exception) }
            )
        // Registered before super.onStart() so the subscription is owned by disposables from the
        // start.
        disposables.add(settings)
        super.onStart()
        val portfolioItem = routerEvents.toSource()
        // Router events become save requests; errors are logged only, so a failed subscription
        // stops further saves silently.
        wrapActionStream(portfolioItem.map(ResultHandler(this, 16)), TargetPriceHandler(this))
            .map(ExceptionTextMapper)
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe(SaveResultConsumer(this), Consumer { exception -> Timber.e(exception) })
            .let {
                disposables.add(it)
            }
        // Delete requests come from alertBinding; there is no subscribeOn here, so the upstream
        // work runs on the caller's scheduler.
        wrapActionStream(alertBinding.toSource().map(ActionMapper(this, 17)), AssetDetailsLambda(this, 1))
            .observeOnMainObservable()
            .subscribe(DeleteResultConsumer(this), Consumer { exception -> Timber.e(exception) })
            .let {
                disposables.add(it)
            }
    }

    override fun onStop() {
        // The previous subscription is disposed before reassignment, so only one settings stream
        // is ever live.
        navigationDisposable?.dispose()
        val notifications = notificationAvailabilityState
        val availability = notifications.combine(notifications)
        val currentAssetStream = assetSource.stateHolder
        val notificationsState = currentAssetStream.combine(currentAssetStream)
        // combineLatest emits only once both availability and asset state have emitted at least
        // once; switchMap drops work for stale pairs.
        navigationDisposable = Observable.combineLatest(
            availability,
            notificationsState,
            AlertAssetMapper
        )
            .switchMap(SwitchingFunction(this, 17))
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe(LtcFunctionAdapter(this, 14), Consumer { exception -> Timber.e(exception) })
    }
}
