package app.rx4

import app.alerts.functions.ClickFunction
import app.alerts.functions.CombineFunction
import app.alerts.functions.StateConsumer
import app.alerts.repository.AlertsRepository
import app.alerts2.BuilderType
import app.analytics.AmountCallback
import app.analytics.AvailabilityConsumer
import app.assets2.AssetDetailItemsBuilder
import app.binding.observeEvents
import app.common.Navigator
import app.domain.interactors.PendingState
import app.errors3.ErrorMessageProvider
import app.fiat.FiatCurrencyGateway
import app.presentation.InboxNotificationMapper
import app.presentation.OfflineStatusMapper
import app.presentation.functions.AlertCreateFunction
import app.currency.holders.PriceGatewayHolder
import resources.ResourcesRepository
import app.rx.RelayUtils
import app.ui.popup.ToastNotifier
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import device.data.DeviceGateway
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class PriceAlertPresenter(val analytics: AmountCallback,
                          val alertsRepository: AlertsRepository,
                          val fiatGateway: FiatCurrencyGateway,
                          val priceHolder: PriceGatewayHolder,
                          pendingState: PendingState,
                          val inbox: InboxNotificationMapper,
                          val offline: OfflineStatusMapper,
                          val device: DeviceGateway,
                          val detailsBuilder: AssetDetailItemsBuilder,
                          resourcesProvider: ErrorMessageProvider,
                          toastsNotifier: ToastNotifier,
                          notifsRepository: ResourcesRepository,
                          notifAvailability: Navigator,
                          builderType: BuilderType) : PriceAlertBaseViewModel(
        pendingState, notifsRepository, device, toastsNotifier, resourcesProvider, notifAvailability, builderType) {

    override fun startObservers() {
        val fiatCurrency = vn.y_2(fiatGateway.observeFiatCurrency())
        val prices = vn.y_2(priceHolder.priceGateway.observePrices())
        val actions = actionRelay
        val assets = pendingState.selectedAsset
        // The state is rebuilt whenever the fiat currency, prices, actions or selected asset
        // change; nothing emits until each source has emitted once.
        val combined = Observable.combineLatest(
                fiatCurrency,
                prices,
                RelayUtils.toObservable(actions, actions),
                RelayUtils.toObservable(assets, assets),
                CombineFunction(this, 12))
        // Work runs on IO and results are delivered on the main thread; errors are only logged.
        disposables.add(
                combined.subscribeOnIo().observeOnMain()
                        .subscribe(StateConsumer(this, 10), Timber::e))
        // The parent observers start after the combined state subscription is in place.
        super.startObservers()
        val clicks = clickRelay.observeEvents()
        // Clicks create alerts, log analytics on success and map to results handled by
        // AlertResultHandler.
        val results = un.f_2(clicks, ClickFunction(this, 10))
                .wrapActionStream(LogAlertFunction(analytics))
                .w(ResultMapper.INSTANCE)
        disposables.add(
                results.subscribeOnIo().observeOnMain()
                        .subscribe(AlertResultHandler(this), Timber::e))
    }

    override fun observeState() {
        // Any earlier polling subscription is disposed first, so repeated calls never leave two
        // running.
        pollingDisposable?.dispose()
        val availability = notificationAvailabilityRelay
        val states = RelayUtils.toObservable(availability, availability)
                .map(ToStateMapper.INSTANCE)
                .map(AlertCreateFunction(this, 12))
        pollingDisposable = states.subscribeOnIo().observeOnMain()
                .subscribe(AvailabilityConsumer(this, 9), Timber::e)
    }
}
