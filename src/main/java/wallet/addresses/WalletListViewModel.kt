/*
 * Presents the wallet list behind the addresses screen. bindStreams subscribes to the wallet
 * source, keeps the supported wallet types, maps them to labelled bundles on the IO scheduler, and
 * publishes the result to walletsState on the main thread. Errors on this stream are only printed.
 * Selecting a wallet passes through GarraLinConsumer, which emits a settings event carrying the
 * wallet id. The back action emits a Back UI event.
 */
package wallet.addresses

import app.base.BasePresenter
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import me.dmdev.rxpm.Action as WalletAssetMapper
import me.dmdev.rxpm.State as MutableFeeState
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state as createStateHolder
import app.domain.interactors.BalanceState
import app.event.SettingsEvent
import app.event.UiEvent
import app.resources.ResourcesRepository
import app.wallet10.Wallet
import functions.Consumer

class WalletListViewModel(
    val repository: ResourcesRepository,
    val source: BalanceState,
) : BasePresenter() {
    /**
     * Built from WalletFunction kind 0, which binds a GarraLinConsumer to this view model.
     */
    val selectedWalletState: WalletAssetMapper<Any> =
        action { doOnNext(GarraLinConsumer(this@WalletListViewModel)) }

    val walletsState: MutableFeeState<List<Any?>> =
        createStateHolder()

    /** The header's back button closes the screen. */
    val backAction = action<Unit> { doOnNext { uiEvents.accept(UiEvent.Back) } }

    override fun bindStreams() {
        // hide() keeps downstream code from seeing the source's own type. The subscription is
        // stored in disposables, so it ends with the presenter.
        val wallets = source.wallets.hide()
            .map<Any>(SupportedWalletFilter)
            .map(WalletItemMapper(this))
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({ walletsState.accept(it as List<Any?>) }, StackTraceLogger)

        disposables.add(wallets)
    }

    class GarraLinConsumer(
        private val owner: WalletListViewModel,
    ) : Consumer<Any> {
        /**
         * The value must be a Wallet; only its id is forwarded in the event.
         */
        override fun accept(first: Any) {
            val wallet = first as Wallet
            owner.uiEvents.accept(SettingsEvent.WalletClick(wallet.id))
        }
    }
}
