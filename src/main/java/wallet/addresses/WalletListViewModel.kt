package wallet.addresses

import app.base.BasePresenter
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import app.wallet4.WalletAssetMapper
import me.dmdev.rxpm.State as MutableFeeState
import me.dmdev.rxpm.action
import app.binding.binding
import app.binding.createStateHolder
import app.domain.interactors.BalanceState
import app.event.SettingsEvent
import app.relay.socket.EventRouter
import resources.ResourcesRepository
import app.wallet10.Wallet
import balance.BalanceMixer
import io.reactivex.rxjava3.functions.Consumer
import streams.ObservableWrapper

class WalletListViewModel(
    val repository: ResourcesRepository,
    val source: BalanceState,
) : BasePresenter() {
    /**
     * Built from WalletFunction kind 0, which binds a GarraLinConsumer to this view model.
     */
    val selectedWalletState: WalletAssetMapper =
        action(WalletFunction(this, 0))

    val walletsState: MutableFeeState =
        createStateHolder()

    override fun loadWallets() {
        // Filters to supported wallets and maps them to rows on IO, then delivers on main. Errors
        // only print their stack trace.
        val wallets = ObservableWrapper(with(source.wallets) {
            BalanceMixer.asFlowable(this, this)
        })
            .i(SupportedWalletFilter)
            .i(WalletItemMapper(this))
            .subscribeOnIo()
            .observeOnMain()
            .m(EventRouter(this, 1), StackTraceLogger)

        // Held in disposables so it can be disposed along with the presenter's other
        // subscriptions.
        disposables.add(wallets)
    }

    class GarraLinConsumer(
        private val owner: WalletListViewModel,
    ) : Consumer<Any?> {
        override fun accept(first: Any?) {
            val wallet = first as Wallet
            // A selection is reported as a settings event carrying only the wallet id.
            owner.events.binding(SettingsEvent.WalletClick(wallet.id))
        }
    }
}
