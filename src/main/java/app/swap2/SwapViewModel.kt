/*
 * Runs the buy screen on RxJava streams. subscribeStreams connects the UI action streams (amount
 * typing, selection, presets, refreshes, buy clicks and navigation) to their handlers. It also
 * combines amount, selected asset, fiat currency, refresh input and load state into BuyInput
 * values for StateRenderer. loadPreview fetches the currency list and then the first preset asset,
 * and it ends by setting stateRelay to Loaded or Failed. Each subscription made here is held
 * either in disposables or in one of three observer fields, so unsubscribeStreams can end them
 * all.
 */
package app.swap2

import actions.ActionHandler
import app.misc.AppMode
import base.BaseViewModel
import clicks.ClickHandler
import currency.CalviLioCurrencies
import distinct.DistinctStreams
import extensions.ObservableExtensions
import filters.OptionalFilters
import handlers.EventHandler
import handlers.RefreshHandler
import handlers.TransactionMapper
import input.InputHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.jakewharton.rxrelay3.BehaviorRelay
import kn.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import mn.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.functions.Functions
import preview.PreviewHandler
import refresh.RefreshControllers
import relays.RelayFactory
import render.StateRenderer
import resources.ResourcesRepository as ResourceProvider
import schedulers.RxSchedulers
import selection.SelectionHandler
import service.SwapService
import state.Actions
import state.StateRelays
import state.Streams
import state.ValueHolders
import swap.SwapRepository
import transaction.SwapTransaction
import transform.ValueTransformer
import ui.BuyInput
import ui.LoadState
import util.Optional
import state.ContentResult as Resource
import wallet.WalletRepository
import java.util.concurrent.TimeUnit

class SwapViewModel(
    val appMode: AppMode,
    val resources: ResourceProvider,
    val swapRepository: SwapRepository,
    val swapTransaction: SwapTransaction,
    val swapService: SwapService,
    val walletRepository: WalletRepository
) : BaseViewModel() {

    // Ignores errors of the preview subscription.
    object SwapViewModelErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    /**
     * Holds the running currency-list subscription. loadPreview disposes it before storing a new
     * one, so an older load cannot keep updating stateRelay.
     */
    var previewDisposable: LambdaObserver<*>? = null
    /**
     * Holds the preset-asset load that starts once currency data arrives. It is disposed and
     * replaced on each new data result.
     */
    var sourceDisposable: ConsumerSingleObserver<*>? = null
    /**
     * Disposed together with the other two observers in unsubscribeStreams.
     */
    var feeDisposable: ConsumerSingleObserver<*>? = null

    val pageCache = RefreshControllers.create(this)
    val screenState = StateRelays.create(this)
    /**
     * LoadingStarter posts ConversionState.Pending here when a calculation starts.
     */
    val conversionState = StateRelays.create(this)
    val notice = ValueHolders.create(this)
    /**
     * LoadingStarter resets both quotes at the start of each calculation, so a stale quote is not
     * kept while a new one is computed.
     */
    val fiatQuote = ValueHolders.create(this)
    val cryptoQuote = ValueHolders.create(this)
    val isCalculating = ValueHolders.create(this)

    /** [isCalculating] and [conversionState] under the names the end of a calculation sets them by (app.swap2.DeferredTask kind 0; LoadingStarter sets them at its start). */
    @JvmField val loading = isCalculating
    @JvmField val state = conversionState
    /**
     * Action streams fed by the UI; subscribeStreams observes each of them, and applies a 300 ms
     * debounce to amountInput and buyClicks.
     */
    val amountInput = Actions.create(this, null)
    val selectAction = Actions.create(this, null)
    val presetAction = Actions.create(this, null)
    val buyClicks = Actions.create(this, null)
    val navigationAction = Actions.create(this, null)
    /**
     * Starts empty. PreviewConsumer presets it once a preview loads, and its values are the first
     * input of the combined BuyInput stream.
     */
    val amount: BehaviorRelay<Optional<String>> = RelayFactory.createOptional(null)
    val buyInput: BehaviorRelay<Optional<BuyInput>> = RelayFactory.createOptional(null)
    /**
     * Starts at Loading so that combineLatest has a state value before loadPreview finishes.
     * loadPreview, PreviewConsumer and FailureHandler then move it between Loading, Loaded and
     * Failed.
     */
    val stateRelay: BehaviorRelay<LoadState> = BehaviorRelay.createDefault(LoadState.Loading)

    /** The subscriptions subscribeStreams makes, ended with the others in unsubscribeStreams (BaseViewModel holds none). */
    val disposables = CompositeDisposable()

    override fun subscribeStreams() {
        val unit = TimeUnit.MILLISECONDS
        // Debounce passes only the last value of a burst: typing 1, 5, 0 within 300 ms delivers
        // one event to InputHandler.
        val input = RxSchedulers.observeOnUi(Streams.observe(amountInput).debounce(300L, unit))
        disposables.add(input.subscribe(InputHandler(this, 2)))

        // Starts the first currency load with no delay.
        loadPreview(false)

        // FiatErrorHandler ignores errors, but in RxJava an error still ends this subscription, so
        // later buyInput values are no longer mapped.
        disposables.add(
            RxSchedulers.observeOnUi(
                RxSchedulers.subscribeOnIo(
                    OptionalFilters.presentValues(buyInput, buyInput).map(TransactionMapper(swapTransaction, 4))
                )
            ).subscribe(PreviewHandler(this, 2), FiatErrorHandler)
        )
        // An error here likewise ends the selection subscription without any visible effect.
        disposables.add(Streams.observe(selectAction).subscribe(ActionHandler(this, 3), SwapErrorHandler))
        val presets = Streams.observe(presetAction)
        disposables.add(
            RxSchedulers.observeOnUi(RxSchedulers.subscribeOnIo(presets.hide()))
                .subscribe(SelectionHandler(this, 4))
        )
        val refreshes = Streams.observe(pageCache.refreshes)
        val refreshState = pageCache.refreshState
        disposables.add(
            ObservableExtensions.replayLatest(refreshes, refreshes).mergeWith(refreshState.asObservable())
                .subscribe(RefreshHandler(this, 6), PreviewErrorHandler)
        )
        // A double tap within 300 ms reaches ClickHandler only once. Debounce without a scheduler
        // emits on RxJava's computation scheduler, not the UI thread.
        disposables.add(Streams.observe(buyClicks).debounce(300L, unit).subscribe(ClickHandler(this, 4)))
        disposables.add(
            RxSchedulers.observeOnUi(Streams.observe(navigationAction))
                .subscribe(EventHandler(this, 3), AssetErrorHandler)
        )

        val amounts = DistinctStreams.distinctValues(amount, amount)
        val selectedAssets = swapRepository.selectedAsset().hide()
        val fiatCurrency = swapRepository.fiatCurrency
        val selectedFiats = DistinctStreams.distinctValues(fiatCurrency, fiatCurrency)
        // The same refresh events feed this second chain, so each refresh also passes through
        // ValueTransformer before joining the combined stream.
        val refreshInputs = Streams.observe(pageCache.refreshes).mergeWith(refreshState.asObservable())
        val inputs = refreshInputs.doOnNext(ValueTransformer(this, 3))
        // combineLatest emits nothing until all five sources have emitted once; after that, it
        // emits on every new value from any source. For example, a new amount re-emits with the
        // last asset, fiat, refresh and state values.
        val combined = Observable.combineLatest(
            amounts,
            selectedAssets,
            selectedFiats,
            inputs,
            stateRelay.hide(),
            InputCombiner
        )
        // If StateRenderer's chain errors, BalanceErrorHandler ignores the error and the combined
        // stream stops.
        disposables.add(
            RxSchedulers.observeOnUi(RxSchedulers.subscribeOnIo(combined))
                .subscribe(StateRenderer(this, 5), BalanceErrorHandler)
        )
    }

    /**
     * Uses clear rather than dispose on the CompositeDisposable, which keeps it usable, so a later
     * subscribeStreams can add to it again.
     */
    override fun unsubscribeStreams() {
        previewDisposable?.let { DisposableHelper.dispose(it) }
        sourceDisposable?.let { DisposableHelper.dispose(it) }
        feeDisposable?.let { DisposableHelper.dispose(it) }
        disposables.clear()
        if (appMode == AppMode.INTERNAL) {
            walletRepository.clear()
        }
    }

    /**
     * With delay true the currency result arrives one second late; with false the delay is zero.
     * Any earlier load is disposed first so that its results cannot overwrite the new load's
     * state.
     */
    fun loadPreview(delay: Boolean) {
        previewDisposable?.let { DisposableHelper.dispose(it) }
        val source = RxSchedulers.subscribeOnIo(
            swapRepository.api.loadCalviLioCurrencies().delay(if (delay) 1L else 0L, TimeUnit.SECONDS)
        )
        // Loading is set on every subscription, so a repeated call shows loading again even after
        // Loaded or Failed.
        val observable = source.doOnSubscribe(Consumer<Disposable> {
            stateRelay.accept(LoadState.Loading)
        })
        // Errors of the currency stream go to SwapViewModelErrorHandler and are ignored, which
        // leaves stateRelay as it was, for example at Loading.
        val observer = LambdaObserver(
            Consumer<Resource<*>> { result ->
                if (result.isLoading) {
                    stateRelay.accept(LoadState.Loading)
                } else {
                    val data = result.data
                    if (data != null) {
                        val calviLioCurrencies = data as CalviLioCurrencies
                        sourceDisposable?.let { DisposableHelper.dispose(it) }
                        // Takes only the first preset asset. If that stream ends empty,
                        // firstOrError fails and FailureHandler sets Failed.
                        val presetAsset = walletRepository.observePresetAsset().firstOrError()
                        val mapper = SwapMapper(0, this, calviLioCurrencies)
                        // The preset asset goes through SwapMapper type 0, and the result is cast
                        // to a Single of Optional. PreviewConsumer then applies the result and
                        // sets Loaded, while any failure sets Failed.
                        sourceDisposable = RxSchedulers.observeSingleOnUi(
                            RxSchedulers.subscribeSingleOnIo(presetAsset.flatMap { @Suppress("UNCHECKED_CAST") (mapper.apply(it) as Single<Optional<*>>) })
                        ).subscribeWith(ConsumerSingleObserver(
                            PreviewConsumer(this),
                            FailureHandler(this)
                        ))
                    } else if (result.error != null) {
                        stateRelay.accept(LoadState.Failed)
                    }
                }
            },
            SwapViewModelErrorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        // Storing the observer lets the next loadPreview or unsubscribeStreams dispose this load.
        previewDisposable = observer
    }

    /** The buy form's state, empty until built (app.handlers.DispatchHandler kind 5 sets it; the form rows, app.cylevan.DispatchingHandler kind 4, read it). */
    val calviLioRelay: BehaviorRelay<Optional<dalralix.CalviLioDataModel>> = RelayFactory.createOptional(null)

    /** The screen's events ([events]), under the name app.di2.PipelineFunction mode 4 posts an asset id's SetAssetEvent to. */
    val eventsRelay get() = events
}
