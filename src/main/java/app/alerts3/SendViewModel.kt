package app.alerts3

import app.analytics.ReceiveAnalytics
import app.binding.amount
import app.binding.bind
import app.binding.toObservable
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import app.presentation.InboxNotificationMapper
import app.presentation.OfflineStatusMapper
import app.presentation.SectionFooterModel
import app.domain.interactors.BalanceAlertState
import app.errors3.ErrorMessageProvider
import app.navigation.ActionHandler
import app.navigation.ConsumerFunction
import app.navigation.DispatchingFunctionAdapter
import app.di2.PipelineFunction
import app.cardano.DispatchingFunction
import app.ui.popup.ToastNotifier
import app.wallet.TaskDispatcher
import app.wallet4.WalletAssetMapper
import logging.Logger
import app.device.DeviceGateway
import resources.ResourcesRepository
import analytics.AnalyticsParamProvider
import app.connection.ConnectionUtil
import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Observable

/**
 * Screen state for sending: it combines balance and alert state and wires fee, amount and
 * save-option streams to main-thread consumers.
 */
class SendViewModel(
    val router: ReceiveAnalytics,
    val accountSource: BalanceAlertState,
    val feeSource: SectionFooterModel,
    val resources: DeviceGateway,
    val sendRepository: InboxNotificationMapper,
    val addressSource: OfflineStatusMapper,
    walletBaseParamProvider: AnalyticsParamProvider,
    toastNotifier: ToastNotifier,
    errorMessageProvider: ErrorMessageProvider,
    resourcesRepository: ResourcesRepository,
    connectionUtil: ConnectionUtil,
) : BaseWalletViewModel(walletBaseParamProvider, resourcesRepository, resources, toastNotifier, errorMessageProvider, connectionUtil) {

    val balanceStream = bind(null)
    val feeStream = bind(null)

    val amountStream = amount()

    /**
     * Each call disposes the previous alert-state subscription before it builds a new one, so
     * repeated calls never stack subscriptions.
     */
    override fun observeState() {
        // Only one subscription to the alert state is kept alive at a time
        refreshDisposable?.dispose()

        val relay = alertStateHolder
        // combineLatest emits only after both the alert relay and the balance flow have emitted,
        // and then again on every later change of either.
        refreshDisposable = Observable.combineLatest(
            ObservableUtil.asObservable(relay, relay),
            accountSource.getBalanceFlow(),
            AlertWithAssetCombiner
        )
            .switchMap(DispatchingFunctionAdapter(this, 4))
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe(TaskDispatcher(this, 6), { Logger.LoggerInstance.e(it) })
    }
    /**
     * Errors in any chain are only logged, and that chain stops; the other chains keep running.
     */
    override fun startObservers() {
        // Combine balance and alert events
        val balanceFlow = accountSource.getBalanceFlow()
        val relay = notificationStateHolder
        // This subscription is added to disposables before super.startObservers(), so the base
        // class's observers start after it.
        disposables.add(
            Observable.combineLatest(balanceFlow, ObservableUtil.asObservable(relay, relay), ActionHandler(this, 9))
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(ConsumerFunction(this, 16), { Logger.LoggerInstance.e(it) })
        )

        super.startObservers()

        disposables.add(
            balanceStream.toObservable()
                .map(PipelineFunction(this, 10))
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(BalanceEventConsumer(this), { Logger.LoggerInstance.e(it) })
        )
        // Only the save results that SaveResultMapper turns into observables reach
        // SaveOptionConsumer, and flatMap lets several of them run at once.
        disposables.add(
            bindWithSaveOption(baseAction.toObservable().map(DispatchingFunction(this, 9)), SaveOptionMapper(this))
                .flatMap(SaveResultMapper)
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(SaveOptionConsumer(this), { Logger.LoggerInstance.e(it) })
        )
        // This chain has no subscribeOnIoObservable, so its upstream work runs on whichever thread
        // feeStream emits on.
        disposables.add(
            bindWithSaveOption(feeStream.toObservable().map(WalletAssetMapper(this, 4)), FeeOptionMapper(this))
                .observeOnMainObservable()
                .subscribe(FeeEventConsumer(this), { Logger.LoggerInstance.e(it) })
        )
    }
}
