package app.navigation

import app.callbacks.MultiCallback
import app.sdk.component.SdkComponent
import app.wallet.balance.GatewayBundle
import app.wallet.balance.SyncStateMapper
import app.wallet.balance.SyncStateSaver
import app.wallet.balance.WalletSyncCoordinator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import java.util.concurrent.TimeUnit

/**
 * Two streams of the main screen's model (BaseWalletViewModel), moved here from it unchanged: the
 * socket's requests for the wallets' public keys answered by every chain gateway, and the socket's
 * state. Out of the build until the chain gateways of GatewayBundle post public keys and
 * WalletSyncCoordinator compiles (BuyGateway, TxViewModelMapper); BaseWalletViewModel subscribes
 * them into its disposables then. (The CEX-update stream is back in BaseWalletViewModel.)
 */
class WalletModelStreams(
    private val viewModel: BaseWalletViewModel,
    private val sdkComponent: SdkComponent,
    private val gatewayBundle: GatewayBundle,
    private val syncCoordinator: WalletSyncCoordinator,
) {
    fun subscribe(disposables: CompositeDisposable) {
        disposables.add(
            sdkComponent.readiness()
                .timeout(30L, TimeUnit.SECONDS)
                .flatMapCompletable(MultiCallback(viewModel, 1))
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
    }
}
