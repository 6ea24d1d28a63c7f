package app.navigation

import backup.usecases.BackupStorageHolder
import app.base.BasePresenter
import app.callbacks.MultiCallback
import app.callbacks.StoreConsumer
import app.di2.PipelineFunction
import app.functions.MapFunction
import logging.Logger
import app.mapping.FallbackValueMapper
import app.api3.ProfileRepository
import app.push4.SendPushTokenUseCase
import app.rx.applyCompletableSchedulers
import app.bundle.observeOnMainFlowable
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoSingle
import app.sdk.component.SdkComponent
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import app.domain.interactors.EmptyTask
import app.ui.popup.ToastNotifier
import app.wallet.balance.AssetQuoteSwitch
import app.wallet.balance.AssetsGateway
import app.wallet.balance.AssetsResultMapper
import app.wallet.balance.GatewayBundle
import app.wallet.balance.SyncStateMapper
import app.wallet.balance.SyncStateSaver
import app.wallet.balance.TokensFilter
import app.wallet.balance.TokensResultMapper
import app.wallet.balance.WalletSyncCoordinator
import app.wallet.sync.SystemGatewayHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Base for wallet screens: startObservers wires push-token sending, wallet loading, SDK setup,
 * asset and token syncing, quote switching, SDK readiness, socket state and backup status.
 */
abstract class BaseWalletViewModel(
    val walletSource: ProfileRepository,
    val pushGateway: SendPushTokenUseCase,
    val toastNotifier: ToastNotifier,
    val systemGatewayHolder: SystemGatewayHolder,
    val sdkComponent: SdkComponent,
    val quoteProvider: AssetQuoteSwitch,
    val assetsGateway: AssetsGateway,
    val gatewayBundle: GatewayBundle,
    val syncCoordinator: WalletSyncCoordinator,
    val backupStorage: BackupStorageHolder
) : BasePresenter() {

    /**
     * Holds only the push-token subscription; every other stream goes into disposables.
     */
    var pushDisposable: Disposable? = null
    val walletPresenterState = lazyStateHolder(this, StateCallback(this, 0))
    val progressState = command<WalletEvent>()
    val refreshState = state(true)
    val enabledState = state(true)
    val resetRequiredState = state(false)

    final override fun onCreate() {
        // Disposing the previous push subscription first keeps repeated starts from sending the
        // token twice in parallel.
        pushDisposable?.dispose()
        pushDisposable = pushGateway.execute()
            .applyCompletableSchedulers()
            .subscribeOn(Schedulers.io())
            .subscribe(EmptyTask(), { Logger.e(it) })

        disposables.add(
            systemGatewayHolder.systemGateway.wallets()
                .onErrorReturn(FallbackValueMapper(3))
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe(ResultHandler(this, 0), { Logger.e(it) })
        )

        // Subscribed without scheduler operators, so it runs on whatever thread initialize()
        // itself uses.
        disposables.add(sdkComponent.initialize().subscribe(EmptyTask(), { Logger.e(it) }))

        disposables.add(
            assetsGateway.repository.observeAssets()
                .map(PipelineFunction(assetsGateway.assetMapper, 16))
                .debounce(1L, TimeUnit.SECONDS)
                .doOnNext(ActionHandler(assetsGateway.walletsRepository, 17))
                .map(AssetsResultMapper)
                .subscribe(BalanceEventLogger, { Logger.e(it) }, { })
        )

        disposables.add(
            assetsGateway.repository.observeTokens()
                .map(MapFunction(assetsGateway, 12))
                .filter(TokensFilter)
                .debounce(1L, TimeUnit.SECONDS)
                .doOnNext(StoreConsumer(assetsGateway.walletsRepository, 12))
                .map(TokensResultMapper)
                .subscribe(TransactionEventLogger, { Logger.e(it) }, { })
        )

        disposables.add(
            sdkComponent.bindings()
                .flatMapCompletable(QuoteSwitchMapper(quoteProvider, 0))
                .subscribe(CexUpdatedLogger(), { Logger.e(it) })
        )

        disposables.add(
            sdkComponent.readiness()
                .timeout(30L, TimeUnit.SECONDS)
                .flatMapCompletable(MultiCallback(this, 1))
                .subscribe(PublicKeysLogger(), { Logger.e(it) })
        )

        // The mapped state is saved before the consumer sees it; errors go to SyncErrorConsumer
        // rather than the logger.
        disposables.add(
            syncCoordinator.socketInteractor.observeState()
                .map(SyncStateMapper(syncCoordinator))
                .doOnNext(SyncStateSaver(syncCoordinator))
                .subscribe(SyncStateConsumer, SyncErrorConsumer, { })
        )

        // Backup status updates drive the reset-required flag.
        disposables.add(
            backupStorage.gateway.backupStatus()
                .subscribeOnIoFlowable()
                .observeOnMainFlowable()
                .subscribe(ActionHandler(this, 0), { Logger.e(it) }, { })
        )
    }

    /**
     * Only the push subscription is disposed here; streams in disposables end with the model.
     */
    final override fun onDestroy() {
        pushDisposable?.dispose()
    }

    /**
     * Forwards each value to progressState; any value that is not a WalletEvent throws
     * ClassCastException.
     */
    class StateForwarder<T>(private val viewModel: BaseWalletViewModel) : Consumer<T> {
        override fun accept(a: T) {
            viewModel.progressState.accept(a as WalletEvent)
        }
    }
}
