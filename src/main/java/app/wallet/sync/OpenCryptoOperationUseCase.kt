/*
 * Turns a transaction action on an asset into a stream of OpenCryptoState values. It waits for a
 * non-empty asset list, finds the asset by identifier and builds a SyncState. Send and receive
 * actions pick a wallet and a UI event, while confirm and cancel actions save the asset and amount
 * and let a strategy produce the state. A syncing state then follows the sync manager's events
 * through SyncProgressMapper, starting with StartOpeningProcessState. A screen state is emitted at
 * once as ShowScreenState.
 */
package app.wallet.sync

import app.event.UiEvent
import app.source.MessageSource as CancelSource
import app.walletrepo.WalletRepository
import config.ConfigurationScreen as ConfirmSource
import io.reactivex.rxjava3.core.BackpressureStrategy
import app.gateway.AssetsDataGateway
import app.wallet10.ExchangeAmount
import app.wallet10.TransactionAction
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import ui.fragment.Message
import wallets.WalletsRepository

class OpenCryptoOperationUseCase(
    private val assetsGateway: AssetsDataGateway,
    val syncManager: SyncManager,
    val walletsRepository: WalletsRepository,
    @JvmField val selectedWalletProvider: WalletRepository
) {

    fun openCryptoOperation(
        action: TransactionAction,
        assetId: String,
        amount: ExchangeAmount
    ): Flowable<OpenCryptoState> {

        // If loadAssets yields an empty list, filter drops it and firstOrError fails with
        // NoSuchElementException, so the stream ends in an error instead of waiting.
        return assetsGateway
            .loadAssets().toFlowable()
            .filter { it.isNotEmpty() }
            .firstOrError()
            .flatMap<SyncState> { assets ->

                val asset = assets.find { it.identifier == assetId }

                // asset is null when no identifier matches. The branches still run, passing a null
                // cell payload and looking up wallets by a null asset id.
                when (action) {
                    is TransactionAction.SendAction -> {
                        val event = UiEvent.ReceiveClicked(asset?.toCellBytes())
                        var walletFlow: Wallet? = null

                        walletsRepository.observeAllWallets()
                            .firstOrError()
                            .flatMap { wallets ->
                                walletFlow = wallets.find { wallet -> wallet.assetId == asset?.identifier }

                                // Copies the var into a val so the null check can smart-cast it.
                                val foundWallet = walletFlow
                                // A wallet whose assetId matches the asset is preferred; otherwise
                                // the currently selected wallet is used.
                                val walletSource = if (foundWallet == null) {
                                    selectedWalletProvider.getSelectedWallet()
                                } else {
                                    Single.just(foundWallet)
                                }
                                walletSource.map { wallet ->
                                    SyncState.SyncingState(wallet, event)
                                }
                            }
                    }
                    is TransactionAction.ReceiveAction -> {
                        val event = UiEvent.SendClicked(asset?.toCellBytes(), null)
                        var walletFlow: Wallet? = null

                        walletsRepository.observeAllWallets()
                            .firstOrError()
                            .flatMap { wallets ->
                                walletFlow = wallets.find { wallet -> wallet.assetId == asset?.identifier }

                                val foundWallet = walletFlow
                                val walletSource = if (foundWallet == null) {
                                    selectedWalletProvider.getSelectedWallet()
                                } else {
                                    Single.just(foundWallet)
                                }
                                walletSource.map { wallet ->
                                    SyncState.SyncingState(wallet, event)
                                }
                            }
                    }
                    is TransactionAction.ConfirmAction -> {

                        // When enabled is true the skipping strategy is used; otherwise the
                        // confirmation source defaults to INTERNAL when kind is null.
                        val operationStrategy = if (action.enabled) {
                            SkipConfirmStrategy()
                        } else {
                            ConfirmStrategy(action.kind ?: ConfirmSource.INTERNAL)
                        }

                        // SaveCallable runs synchronously in doOnSuccess, so the save finishes
                        // before the strategy maps the state. An exception thrown there ends the
                        // stream with an error.
                        Single.fromCallable {
                            MySendSaveState(asset, amount)
                        }.doOnSuccess { state -> SaveCallable(this, state.asset, state.amount).call() }
                            .map { state -> operationStrategy.apply(state) }
                    }
                    is TransactionAction.CancelAction -> {

                        // Mirrors the confirm branch with cancel strategies and a CancelSource
                        // default of INTERNAL.
                        val operationStrategy = if (action.enabled) {
                            SkipCancelStrategy()
                        } else {
                            CancelStrategy(action.kind ?: CancelSource.INTERNAL)
                        }

                        Single.fromCallable {
                            MySendSaveState(asset, amount)
                        }.doOnSuccess { state -> SaveCallable(this, state.asset, state.amount).call() }
                            .map { state -> operationStrategy.apply(state) }
                    }
                }
            }.toFlowable()
            .flatMap<OpenCryptoState> { syncState ->
                when (syncState) {
                    is SyncState.SyncingState -> {
                        // BUFFER keeps every sync event when downstream falls behind. flatMap
                        // turns each event into its own Flowable and merges the results.
                        syncManager.syncEvents().toFlowable(BackpressureStrategy.BUFFER)
                            .flatMap(SyncProgressMapper(syncState, this))
                            .startWithItem(OpenCryptoState.StartOpeningProcessState)
                    }
                    is SyncState.ScreenSyncState -> {
                        Flowable.just(OpenCryptoState.ShowScreenState(syncState.screen))
                    }
                }
            }
    }

    /**
     * Result of the first stage: either a wallet to sync together with the UI event to show once
     * it is synced, or a screen to show directly.
     */
    sealed class SyncState {
        class SyncingState(val syncWallet: Wallet, val cryptoAccount: UiEvent) : SyncState()
        class ScreenSyncState(val screen: Message) : SyncState()
    }

    /**
     * SyncProgressMapper emits IdleState for events that don't lead anywhere and DoneState after a
     * wallet error.
     */
    sealed class OpenCryptoState {
        object IdleState : OpenCryptoState()
        class ShowScreenState(val screen: Message) : OpenCryptoState()
        object DoneState : OpenCryptoState()
        object StartOpeningProcessState : OpenCryptoState()
    }
}
