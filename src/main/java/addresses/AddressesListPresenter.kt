/*
 * Presentation model for the address list. It combines the wallet's addresses, a chain selection
 * and the search text through AddressFilterFunction into addressesState. Two click actions set the
 * chain selection, and addressesLoader shares a summary of the last chain map as text.
 * Subscriptions made in onBind end on unbind, and those made in onCreate end on destroy.
 */
package addresses

import addresslist.AddressListResult
import addressmodel.AddressChain
import addressmodel.ChainAddresses
import base.BasePresentationModel
import com.jakewharton.rxrelay3.BehaviorRelay
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.asFlowable
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl
import messages.Message
import resources.ResourcesRepository
import domain.WalletProvider as AddressStore
import wallets.WalletRepository

class AddressesListPresenter(
    private val walletId: String,
    private val wallet: WalletRepository,
    private val resourcesRepository: ResourcesRepository,
    private val addressStore: AddressStore
) : BasePresentationModel() {
    /**
     * Has no initial value, so nothing reaches addressesState until one of the chain actions
     * fires.
     */
    private val chainFilterRelay = BehaviorRelay.create<AddressChain>()
    /**
     * It is public because AddressFilterFunction writes to it. It keeps its last map across unbind
     * and rebind.
     */
    val addressesByChainRelay = BehaviorRelay.create<ChainAddresses>()
    val addressesState = state<AddressListResult>()
    val titleState = state<String>()
    val searchTextState = inputControl()
    /**
     * The copied address is ignored. The consumer shows a message built from the default_error
     * string.
     */
    val copyAddressAction = action<String> {
        doOnNext(PresenterMessageConsumer(this@AddressesListPresenter))
    }
    /**
     * allChainsAction selects AddressChain.CHANGE, and singleChainAction selects
     * AddressChain.RECEIVE, through the nested mapper and consumer pairs below.
     */
    val allChainsAction = action<Unit> {
        map(OutChainMapper).doOnNext(OutChainConsumer(this@AddressesListPresenter))
    }
    val singleChainAction = action<Unit> {
        map(InChainMapper).doOnNext(InChainConsumer(this@AddressesListPresenter))
    }
    /**
     * It has no transform of its own; onCreate subscribes to it.
     */
    val addressesLoader = action<Unit>()

    /** The addresses shown, as a stream (app.asset2.MultiActionHandler's last apply branch takes the current one). */
    val state: Observable<AddressListResult> get() = addressesState.observable

    override fun onCreate() {
        // Needs addressesByChainRelay to already hold a value, which only happens after the filter
        // function has run once; taps before that are skipped.
        addressesLoader.observable
            .filter { addressesByChainRelay.hasValue() }
            .map { addressesByChainRelay.value!! }
            .map(AddressSummaryMapper)
            .subscribe(SearchQueryConsumer(this), ThrowableStackTraceLogger)
            .untilDestroy()
    }

    override fun onBind() {
        // Each new wallet emission starts another combineLatest subscription and disposes the
        // earlier one, so only the current wallet feeds addressesState.
        val walletSubscription = SerialDisposable()
        // Tying the SerialDisposable to unbind also disposes whichever inner combineLatest
        // subscription is current.
        walletSubscription.untilUnbind()
        addressStore
            .observeWalletById(walletId)
            .asFlowable()
            .onBackpressureLatest()
            .subscribe({ currentWallet ->
                walletSubscription.set(Observable.combineLatest(
                    wallet.addresses(currentWallet),
                    chainFilterRelay,
                    searchTextState.text.observable,
                    AddressFilterFunction(currentWallet, this)
                )
                    .subscribe(addressesState.consumer))
            }, NoOpErrorConsumer)
            .untilUnbind()
    }

    /**
     * Ignores its value and always posts the same resource message.
     */
    class PresenterMessageConsumer(private val presenter: AddressesListPresenter) :
        Consumer<String>
    {
        override fun accept(value: String) {
            presenter.messageCommand.accept(
                Message.ShowMessage(
                    presenter.resourcesRepository.getString(R.string.default_error))
            )
        }
    }

    /**
     * Turns each tap into a fixed chain value for the action pipeline.
     */
    internal object OutChainMapper : Function<Unit, AddressChain> {
        override fun apply(t: Unit): AddressChain {
            return AddressChain.CHANGE
        }
    }

    internal class OutChainConsumer(val presenter: AddressesListPresenter) : Consumer<AddressChain> {
        override fun accept(chain: AddressChain) {
            this.presenter.chainFilterRelay.accept(chain)
        }
    }

    internal object InChainMapper : Function<Unit, AddressChain> {
        override fun apply(t: Unit): AddressChain {
            return AddressChain.RECEIVE
        }
    }

    internal class InChainConsumer(val presenter: AddressesListPresenter) : Consumer<AddressChain> {
        override fun accept(chain: AddressChain) {
            this.presenter.chainFilterRelay.accept(chain)
        }
    }
}
