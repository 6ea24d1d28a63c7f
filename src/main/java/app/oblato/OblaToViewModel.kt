/*
 * Drives the enable-chain dialog. On subscribe it publishes the asset's display state and turns
 * enable taps into a sync request for the asset's wallets, with loading switched on. It also
 * listens to sync events. When an EVM wallet matching the request's chain finishes syncing, it
 * looks the wallet up off the main thread and hands the result to EnabledWalletConsumer, with
 * failures going to OblaToErrorHandler. Sync errors clear loading and raise an error event. Every
 * subscription, including the nested lookups, goes into disposables.
 */
package app.oblato

import app.actions.CloseTransformer
import app.actions.DismissTransformer
import app.assets.walletsOf
import app.base.ScreenPresenter
import app.event.UiEvent
import app.transaction3.EvmWallet
import app.handlers.EnabledWalletConsumer
import app.logging.Logger
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import com.jakewharton.rxrelay3.BehaviorRelay as ViewModelStateHolder
import app.rxutil.combineStreams
import app.schedulers.onBackground
import app.schedulers.onMainThread
import app.wallet.session.EnableChainSessionRequestData
import app.singles.SingleWrapper
import app.sync.SyncManager
import app.wallet.state.WalletSyncState as SyncEvent
import app.wallet3.AssetBalanceRepository as WalletViewModel2
import wallets.WalletsRepository as WalletService
import session3.Web3EventHub

class OblaToViewModel constructor(
    private val syncManager: SyncManager,
    val data: EnableChainSessionRequestData,
    val walletController: WalletViewModel2,
    private val walletService: WalletService,
    val web3Communicator: Web3EventHub,
) : ScreenPresenter() {
    /** [data] under the name the enable step's answer (app.analytics.MultiActionHandler kind 5) reads it by. */
    val walletData get() = data
    /**
     * Acts as a BehaviorRelay, so each new subscriber first gets the latest value, which starts as
     * true.
     */
    val enabledState = ViewModelStateHolder.createDefault(true)
    val iconsState = action<Unit>(DismissTransformer(this, 4))
    val additionalIconsState = action<Unit>(CloseTransformer(this, 4))
    /**
     * Receives the enable-button taps bound by the dialog; subscribe reads it as enableClicks.
     */
    val nameState = action<Unit>(null)
    val walletDetailsState = state<OblaToState>()
    /**
     * Starts false; it turns on for each built sync request and off on the error paths.
     */
    val loadingState = state(false)
    val eventsChannel = command<Any>()

    override fun subscribe() {
        val asset = data.asset
        // Without a kit, the family names fall back to the asset's own name and short name, e.g. a
        // null kit and name "X" give familyFullName "X".
        val walletState = OblaToState(
            icons = asset.getLogos(),
            additionalIcons = asset.kit?.icons,
            name = asset.name,
            shortName = asset.shortName,
            familyFullName = asset.kit?.familyFullName ?: asset.name,
            familyShortName = asset.kit?.familyShortName ?: asset.shortName,
            appearance = asset.appearance
        )

        walletDetailsState.accept(walletState)

        val enableClicks = nameState.observable
        disposables.add(
            combineStreams(enableClicks, enableClicks)
                .map {
                    // Each emission builds a request covering every wallet of the asset, marked
                    // enabled, visible and synced, and that built request is the mapped value.
                    val request = walletController.SyncRequestBuilder()
                    request.wallets.addAll(walletsOf(data.asset))
                    request.isEnabled = true
                    request.isVisible = true
                    request.isSynced = true
                    request.build()
                }
                .subscribe(
                    {
                        // Loading turns on for every built request; the error callbacks below and
                        // OblaToErrorHandler turn it off.
                        loadingState.accept(true)
                    },
                    {
                        loadingState.accept(false)
                        Logger.error(it)
                    }
                )
        )

        disposables.add(
            syncManager.syncEvents()
                .subscribe({
                    when (it) {
                        is SyncEvent.WalletSynced -> {

                            // Only EVM wallets are considered; any other synced wallet is ignored.
                            if (it.syncedWallet is EvmWallet) {
                                val wallet = it.syncedWallet as EvmWallet
                                // Builds the CAIP-2 style id, e.g. chainId 1 gives "eip155:1", to
                                // compare with the session request's chain id.
                                val chainName = "eip155:${wallet.chainId}"

                                if (chainName != this@OblaToViewModel.data.wcRequest.chainId) {
                                    // "eip155:" is stripped, leaving the chain id; a null name skips
                                    // the event instead.
                                    val id = this@OblaToViewModel.data.wcRequest.chainId
                                        ?.removePrefix("eip155:")
                                        ?.toLong() ?: return@subscribe

                                    // Example: a request of "1" fails the string match with
                                    // "eip155:1" but parses to 1 and passes here. A non-numeric
                                    // remainder throws NumberFormatException, which the outer
                                    // error callback logs, and that ends this subscription.
                                    if (wallet.chainId != id)
                                        return@subscribe
                                }

                                val wallet2 = walletService.observeWallet(wallet)
                                // The lookup is wrapped, mapped to an EvmWallet, run on a
                                // background scheduler and delivered on the main thread before it
                                // reaches either consumer.
                                disposables.add(
                                    onMainThread(onBackground(SingleWrapper(wallet2).map(WalletFromResultMapper)))
                                        .subscribe(
                                            EnabledWalletConsumer(this@OblaToViewModel, 4),
                                            OblaToErrorHandler(this@OblaToViewModel)
                                        )
                                )
                            }
                        }
                        is SyncEvent.WalletError -> {
                            // Sync errors for any wallet, not just this asset's, clear loading and
                            // surface as an error event.
                            loadingState.accept(false)
                            (this@OblaToViewModel.events).accept(UiEvent.ErrorOccurred(it.error))
                        }
                        else -> Unit
                    }
                }, {
                    // Failures of the sync event stream itself are only logged; they end the
                    // subscription and leave loading unchanged.
                    Logger.error(it)
                })
        )
    }
}
