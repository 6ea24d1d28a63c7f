/*
 * Drives the buy-order form. On startObserving it loads asset params into providersState once,
 * starts a quote load, and forwards each form input (fiat, amount, country, provider, asset) from
 * its action to one OrderRepository call. fetchQuote reloads providers, replacing any earlier
 * load, and turns each result into uiState, loadingState and a preselected first provider. A
 * combined stream of providers, form and uiState goes through orderRepository.formState and then
 * to submitOrder on each emission. Every subscription here swallows errors through a no-op
 * handler, so a failing stream just stops.
 */
package app.buy.providers

import app.analytics.Analytics as AnalyticsLogger
import app.base.BasePresenter
import app.list.LoadingItemModel
import me.dmdev.rxpm.state
import app.bundle.observeOnMainObservable
import app.bundle.observeOnMainSingle
import app.bundle.orFalse
import app.bundle.subscribeOnIoObservable
import app.bundle.subscribeOnIoSingle
import app.buy.data.AssetRepository
import app.buy.data.OrderRepository
import app.buy.form.OrderFormFragment
import app.buy.model.AvailableProvider
import app.core.Optional
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.ui2.ProviderState
import app.navigation.BackCommand
import app.misc.Amounts.optionalRelay
import app.state.readState
import app.util2.actionIn
import app.util2.stateIn
import com.jakewharton.rxrelay3.BehaviorRelay
import exchange.preview.AssetParamsSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function3

class OrderFormViewModel(
    val router: OrderFormFragment,
    val assetRepository: AssetRepository,
    val orderRepository: OrderRepository,
    private val paramsSource: AssetParamsSource,
    val analytics: AnalyticsLogger
) : BasePresenter() {

    /**
     * Held so that fetchQuote can dispose the previous load before starting another, and only the
     * latest load updates state.
     */
    private var quoteSubscription: Disposable? = null
    /**
     * Checked in release, where true makes the screen emit a BackCommand.
     */
    var needsReset = false
    val fiatProviderState = state<List<LoadingItemModel>>()
    val amountProviderState = state<Boolean>()
    /** The confirm button's loading flag under the name WalletActionHandler kind 12 sets it by. */
    val amountState get() = amountProviderState
    /**
     * Set true after a result with data, false after an error result or a loading result while no
     * providers are held.
     */
    val loadingState = state<Boolean>()
    val countryState = state<ProviderSelectorDataModel>()
    // sinks for form fields
    val selectedFiat = actionIn(null)
    val enteredAmount = actionIn(null)
    private val selectedCountry = actionIn(null)
    @JvmField val selectedProvider = actionIn(null)
    /** The providers screen's back button (ProvidersFragment): the screen closes. */
    /** The providers screen's confirm button (ProvidersFragment): a click goes into [enteredAmount], as its ConfirmClickAction does. */
    val confirmAction get() = enteredAmount
    /**
     * Each click is passed on and also sends a BackCommand through commands.
     */
    val backAction = actionIn { clicks -> clicks.doOnNext { commands.accept(BackCommand()) } }
    /** The screen's events under the name a URL to open is sent by (app.cylevan.DispatchingHandler kind 14). */
    val events get() = commands
    private val selectedAsset = actionIn(null)
    /**
     * Starts as ProviderStateLoaded, so it has a value for the form combination before any quote
     * result arrives.
     */
    private val uiState = BehaviorRelay.createDefault<ProviderState>(ProviderState.ProviderStateLoaded)

    // Holds the list of providers.
    private val providersState = optionalRelay<List<AvailableProvider>>(null)

    override fun startObserving() {
        // Takes only the first asset change, loads its params and stores them in providersState;
        // later asset changes do not reload here.
        disposables.add(
            orderRepository.dataSource.assetChanges()
                .firstOrError()
                .flatMap { orderRepository.assetParams(it) }
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe({ providersState.accept(it) }, ProviderErrorHandler)
        )

        // initial load
        fetchQuote(false)

        // Each input stream below has the same shape: every value from one action goes to one
        // OrderRepository method on the main thread.
        disposables.add(
            selectedFiat.observable
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ orderRepository.selectFiat(it) }, CountryErrorHandler)
        )

        disposables.add(
            enteredAmount.observable
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ orderRepository.enterAmount(it) }, FeeErrorHandler)
        )

        // The cast expects a CountrySelectorDataModel; any other value throws ClassCastException,
        // which reaches the error handler and ends this stream.
        disposables.add(
            selectedCountry.observable
                .map { (it as CountrySelectorDataModel).country }
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ orderRepository.enterCountry(it) }, AmountErrorHandler)
        )

        disposables.add(
            selectedProvider.observable
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ orderRepository.selectProvider(it) }, FiatErrorHandler)
        )

        disposables.add(
            selectedAsset.observable
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ orderRepository.selectAssetAction(it) }, AssetErrorHandler)
        )

        // combineLatest waits until all three sources have a value, then recomputes formState on
        // every later change of any of them.
        val formState = Observable.combineLatest(
            providersState.readState(),
            orderRepository.form(),
            uiState.readState(),
            Function3 { providers, form, state -> orderRepository.formState(providers, form, state) }
        )
        disposables.add(
            formState
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ orderRepository.submitOrder(it) }, SubmitErrorHandler)
        )
    }

    /**
     * Besides the conditional BackCommand, release does nothing here.
     */
    override fun release() {
        if (needsReset) {
            commands.accept(BackCommand())
        }
    }

    /**
     * With reset true, providersState is emptied when the new load is subscribed, and the flag is
     * also passed to loadProviders.
     */
    fun fetchQuote(reset : Boolean) {
        // Disposing the older load keeps a late result from it from overwriting state set by this
        // one.
        quoteSubscription?.dispose()
        val subscription = orderRepository.dataSource.loadProviders(reset)
            .doOnSubscribe(ResetQuoteConsumer(reset, this))
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe({ result ->
                if (result.isLoading) {
                    // A loading result keeps the loaded state when providers are already held;
                    // otherwise it shows the empty state with loadingState false.
                    if (providersState.value?.hasValue.orFalse()) {
                        // there are some data preloaded, we can clean the state
                        uiState.accept(ProviderState.ProviderStateLoaded)
                    } else {
                        uiState.accept(ProviderState.ProviderStateEmpty)
                        loadingState.accept(false)
                    }
                } else  {
                    // A data result preselects its first provider when the list is non-empty, then
                    // marks the state loaded with loadingState true, even for an empty list; an
                    // error without data marks the error state; if both are null, nothing changes.
                    val data = result.data
                    if (data != null) {
                        // takeIf turns an empty list into null, which skips preselection. Example:
                        // [A, B] puts [A, B] into providersState and makes A the repository's
                        // provider.
                        val firstItem = data.takeIf { it.isNotEmpty() }
                        if (firstItem != null ) {
                            val provider = firstItem.first()
                            val preselectedProvider =
                                ProviderSelectorDataModel(provider.provider, provider.providerName, provider.termsOfUseUrl, provider.privacyPolicyUrl)
                            providersState.accept(Optional(firstItem))
                            orderRepository.provide(preselectedProvider)
                        }
                        uiState.accept(ProviderState.ProviderStateLoaded)
                        loadingState.accept(true)
                    } else if (result.error != null) {
                        uiState.accept(ProviderState.ProviderStateError)
                        loadingState.accept(false)
                    }
                }

            }, QuoteErrorHandler)
        quoteSubscription = subscription
        disposables.add(subscription)
    }


    /**
     * Runs when a quote load is subscribed. With reset true it empties providersState before any
     * result arrives, so a following loading result takes the empty-state branch.
     */
    class ResetQuoteConsumer(
        private val reset : Boolean,
        private val orderFormViewModel: OrderFormViewModel
    ) : Consumer<Disposable> {

        override fun accept(t: Disposable) {
            if (reset) {
                orderFormViewModel.providersState.accept(Optional(null))
            }
        }

    }

    /**
     * Swallows quote-load errors; the load stops and uiState keeps its last value.
     */
    object QuoteErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // nothing
        }
    }
}
