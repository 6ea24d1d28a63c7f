/*
 * Holds the wallet-screen states and starts background streams in onCreate; the class comment
 * names each stream. Most streams log their errors through Logger.e and are added to disposables.
 * The push-token subscription is kept in its own field, so a repeated onCreate disposes the old
 * one before subscribing again. onCreate and onDestroy are final, so subclasses cannot change this
 * wiring. The nested StateForwarder and ActionDispatcher hand values on to progressState.
 */
package app.navigation

import backup.usecases.BackupStorageHolder
import app.base.BasePresenter
import app.callbacks.MultiCallback
import app.callbacks.StoreConsumer
import app.logging.Logger
import app.mapping.FallbackValueMapper
import app.push4.SendPushTokenUseCase
import app.bundle.applyCompletableSchedulers
import app.bundle.observeOnMainFlowable
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoSingle
import app.sdk.component.SdkComponent
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import app.domain.interactors.EmptyTask
import app.ui.popup.ToastNotifier
import app.wallet.balance.CexPriceSource as AssetQuoteSwitch
import app.wallet.balance.WalletsUpdateManager as AssetsGateway
import app.wallet.balance.AssetsResultMapper
import app.wallet.balance.GatewayBundle
import app.wallet.balance.PopupModelMapper as SyncStateMapper
import app.wallet.balance.SyncErrorConsumer
import app.wallet.balance.SyncStateConsumer
import app.wallet.balance.TokensFilter
import app.wallet.balance.TokensResultMapper
import app.wallet.balance.WalletSyncCoordinator
import app.wallet.sync.SystemGatewayHolder
import alerts.SystemAlertsResponse
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Base for wallet screens: onCreate wires push-token sending, the system alert, the live-events
 * socket, asset and token syncing on its events, the CEX orders it pushes, the public keys it asks for, the
 * purchase updates it pushes (a popup of each purchase), and backup status.
 */
abstract class BaseWalletViewModel(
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
    /**
     * Holds the latest system alerts response; it starts with no value until the fetch in onCreate
     * delivers one.
     */
    val walletPresenterState = state<SystemAlertsResponse>()
    /**
     * A command rather than a state, so each value is a one-off event for the view and is not
     * replayed as current state.
     */
    val progressState = command<Any>()
    val refreshState = state(true)
    val enabledState = state(true)
    /**
     * Starts false; both the backup-availability stream and ActionHandler mode 0 write to it.
     */
    val resetRequiredState = state(false)

    final override fun onCreate() {
        // Disposing first leaves only one push-token subscription active if onCreate runs again.
        pushDisposable?.dispose()
        pushDisposable = pushGateway.createPushTokenFlow()
            .applyCompletableSchedulers()
            .subscribeOn(Schedulers.io())
            .subscribe(EmptyTask(), { Logger.e(it) })

        // FallbackValueMapper replaces a fetch error with a value, so ResultHandler still gets a
        // result when the fetch fails.
        disposables.add(
            systemGatewayHolder.systemGateway.fetch()
                .onErrorReturn(FallbackValueMapper)
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe(ResultHandler(this), { Logger.e(it) })
        )

        disposables.add(sdkComponent.initialize().subscribe(EmptyTask(), { Logger.e(it) }))

        // Each balance event is mapped to a Single result, then debounced by one second, so only
        // the last result of a burst is stored in the wallets repository before it is logged.
        disposables.add(
            assetsGateway.socketInteractor.observeBalance()
                .flatMapSingle(AssetsResultMapper(assetsGateway.walletsRepository))
                .debounce(1L, TimeUnit.SECONDS)
                .doOnNext(StoreConsumer(assetsGateway.walletsRepository))
                .subscribe(BalanceEventLogger, { Logger.e(it) }, { })
        )

        // Works like the balance pipeline, but TokensFilter drops results before the debounce, so
        // a dropped result never restarts the one-second window.
        disposables.add(
            assetsGateway.socketInteractor.observeExchanges()
                .flatMapSingle(TokensResultMapper(assetsGateway.walletsRepository))
                .filter(TokensFilter)
                .debounce(1L, TimeUnit.SECONDS)
                .doOnNext(StoreConsumer(assetsGateway.walletsRepository))
                .subscribe(TransactionEventLogger, { Logger.e(it) }, { })
        )

        disposables.add(
            sdkComponent.observeWallets()
                .flatMapCompletable(QuoteSwitchMapper(quoteProvider))
                .subscribe(CexUpdatedLogger(), { Logger.e(it) })
        )

        // Thirty seconds with no request raises TimeoutException, and retry resubscribes only on
        // that error; any other error ends the stream. Each request becomes a Completable through
        // MultiCallback with selector 1.
        disposables.add(
            sdkComponent.observePublicKeysRequests()
                .timeout(30L, TimeUnit.SECONDS)
                .retry { e: Throwable -> e is TimeoutException }
                .flatMapCompletable(MultiCallback(this, 1))
                .subscribe(PublicKeysLogger(), { Logger.e(it) })
        )

        // Errors here go to SyncErrorConsumer rather than Logger.e, and each purchase event is
        // mapped to a sync state before SyncStateConsumer gets it.
        disposables.add(
            syncCoordinator.socketInteractor.observePurchases()
                .flatMapSingle(SyncStateMapper(syncCoordinator))
                .subscribe(SyncStateConsumer(this), SyncErrorConsumer, { })
        )

        // Backup status updates drive the reset-required flag.
        disposables.add(
            backupStorage.gateway.isBackupAvailable()
                .subscribeOnIoFlowable()
                .observeOnMainFlowable()
                .subscribe(resetRequiredState.consumer, { Logger.e(it) }, { })
        )
    }

    /**
     * Only the push subscription is disposed here; streams in disposables end with the model.
     */
    final override fun onDestroy() {
        pushDisposable?.dispose()
    }

    /**
     * Forwards each value to progressState; a null value throws NullPointerException.
     */
    class StateForwarder<T : Any>(private val viewModel: BaseWalletViewModel) : Consumer<T> {
        override fun accept(a: T) {
            viewModel.progressState.accept(a as Any)
        }
    }

    /** The values of the model's action, handed on to its progress command ([StateForwarder]; app.navigation.ActionDispatcher2 kind 0). */
    class ActionDispatcher(viewModel: BaseWalletViewModel) : Consumer<Any> by StateForwarder<Any>(viewModel)
}
