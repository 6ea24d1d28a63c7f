package actions

import action.UiAction
import analytics.ExchangeAnalytics
import app.DetailFunction
import app.balance.BalanceRepository
import app.storage.SettingsStore
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import cache.ExchangeCache
import combine.QuoteSwitchFunction
import common.Loadable
import common.Optional
import config.AppMode
import coordinator.ExchangeCoordinator
import core.RefreshTimerConsumer
import data.ExchangeSource
import details.DetailConsumer
import dispatch.ActionDispatcher
import display.StateConsumer
import events.EventProperty
import exchange.CacheConsumer
import exchange.InputConsumer
import exchange.LoadingConsumer
import exchange.OptionsStateConsumer
import input.InputProperty
import input.inputOf
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import loading.LoadingSubjectConsumer
import mapper.ErrorMapper
import mapper.ExchangeMapper
import model.ErrorState
import model.OptionsState
import model.QuoteExchange
import model.QuoteState
import model.RetryAction
import navigation.Navigator
import network.ConnectionException
import optional.optionalRelay
import options.OptionsLoader
import options.OptionsMapper
import options.QuoteConsumer
import picker.CurrencyPicker
import quote.QuoteRequestFunction
import relay.ValueRelay
import render.StateCombiner
import resources.ResourceProvider
import rx.observeOnUi
import rx.subscribeOnBackground
import selection.DetailMapper
import selection.OptionsConsumer
import settings.SettingsConsumer
import state.StateProperty
import state.actionOf
import state.eventOf
import state.observe
import state.post
import state.stateOf
import streams.asObservable
import java.util.concurrent.TimeUnit

/**
 * Screen logic for the exchange flow. Every subscription made in onCreate goes into disposables,
 * so all streams are tied to the view model's lifetime.
 */
internal class ExchangeViewModel(
    val mode: AppMode,
    val repository: ExchangeSource,
    val resources: ResourceProvider,
    val balanceRepository: BalanceRepository,
    val exchangeMapper: ExchangeMapper,
    val errorMapper: ErrorMapper,
    val settingsStore: SettingsStore,
    val analytics: ExchangeAnalytics,
    val cache: ExchangeCache,
    val navigator: Navigator,
    val dispatcher: ActionDispatcher,
    val coordinator: ExchangeCoordinator,
) : BaseViewModel() {

  /**
   * Handles kept so a stream can be disposed before it is rebuilt, which avoids a second live
   * subscription to the same source.
   */
  var selectionEvents: CurrencyPicker.Selection? = null
  var quoteEvents: Disposable? = null
  var submitEvents: Disposable? = null
  var closeEvents: Disposable? = null
  var refreshEvents: Disposable? = null

  val inputState: StateProperty = stateOf()
  val amountState: StateProperty = stateOf()

  val quoteState: StateProperty = stateOf()
  val refreshState: StateProperty = stateOf()

  val dialogEvents: EventProperty = eventOf()
  val actionEvents: EventProperty = eventOf()
  val resultState: StateProperty = stateOf()

  val loadingState: UiAction = actionOf(null)
  val optionsState: UiAction = actionOf(null)
  val detailState: UiAction = actionOf(null)
  val cacheState: UiAction = actionOf(null)

  val inputProcessor: InputProperty = inputOf()
  /**
   * Starts with an empty optional, so the combined screen state can emit before the user selects
   * anything.
   */
  val selectionSubject: ValueRelay<Optional<QuoteState>> = optionalRelay(null)
  /**
   * Starts at OptionsState.Initial, which lets the options chain and the screen-state combine emit
   * right away.
   */
  val optionsSubject: ValueRelay<OptionsState> = ValueRelay.withDefault(OptionsState.Initial)
  val quoteSubject: ValueRelay<Optional<QuoteExchange>> = optionalRelay(null)

  val loadingSubject: ValueRelay<Boolean> = ValueRelay.withDefault(false)
  /**
   * Starts holding Unit so the quote combine has a first trigger value; posting Unit again forces
   * the quotes to be recomputed.
   */
  val triggerSubject: ValueRelay<Unit> = ValueRelay.withDefault(Unit)

  override fun onStart() {
  }

  override fun onCreate() {

    // User settings
    disposables.add(
        observeOnUi(subscribeOnBackground(settingsStore.observe()))
            .subscribe(SettingsConsumer(this, 7), SettingsErrorHandler)
    )

    // Options changes
    val optionUpdates = optionsSubject
        .p(OptionsFilter)
        .map(OptionsMapper(this, 13))
        .flatMap(OptionsLoader(this, 10), Int.MAX_VALUE)
    // The option loads use flatMap with unbounded concurrency, so every load runs and none cancels
    // another.
    disposables.add(observeOnUi(optionUpdates).subscribe(OptionsConsumer(this, 13), OptionsErrorHandler))

    // Debounced user input
    submitEvents?.dispose()
    val unit = TimeUnit.MILLISECONDS
    // Input waits 400 ms; switchMap then drops the request for any older text once newer text
    // arrives.
    val inputUpdates = observe(inputProcessor.changes)
        .F(400L, unit)
        .switchMap(ExchangeSource(this, 7))
    val inputDisposable = observeOnUi(subscribeOnBackground(inputUpdates))
        .subscribe(InputConsumer(this, 8), InputErrorHandler)
    submitEvents = inputDisposable
    disposables.add(inputDisposable)

    // Loading changes are delayed 300 ms by the E operator before they reach the UI.
    disposables.add(
        observeOnUi(observe(loadingState).E(300L, unit))
            .subscribe(LoadingConsumer(this, 7))
    )

    disposables.add(
        observeOnUi(observe(optionsState))
            .subscribe(OptionsStateConsumer(this, 6), OptionsStateErrorHandler)
    )

    val details = observe(detailState)
        .map(DetailFunction(this, 6))
        .map(DetailMapper(this, 6))
    disposables.add(
        observeOnUi(subscribeOnBackground(details))
            .subscribe(DetailConsumer(this, 7), DetailErrorHandler)
    )

    // Quotes
    closeEvents?.dispose()
    val selectedPair = balanceRepository.pairRelay.hide()
    val rates = balanceRepository.observeRates()
    val trigger = asObservable(triggerSubject, triggerSubject)
    // Quotes are recomputed whenever the exchange, the pair, the rates or the trigger change.
    // switchMap cancels an in-flight quote when its inputs go stale.
    val quotes = Observable
        .c(quoteSubject, selectedPair, rates, trigger, QuoteCombiner)
        .switchMap(QuoteSwitchFunction(this, 8))
    val quoteDisposable = observeOnUi(subscribeOnBackground(quotes))
        .subscribe(QuoteConsumer(this, 7), QuoteErrorHandler)
    closeEvents = quoteDisposable
    disposables.add(quoteDisposable)

    disposables.add(
        observeOnUi(subscribeOnBackground(loadingSubject))
            .subscribe(LoadingSubjectConsumer(this, 12), LoadingErrorHandler)
    )

    // Screen state
    val screenState = Observable.combineLatest(
        balanceRepository.observeAssets(),
        balanceRepository.observeNetworks(),
        balanceRepository.observeProviders(),
        balanceRepository.observeLimits(),
        balanceRepository.observeRates(),
        optionsSubject.hide(),
        asObservable(selectionSubject, selectionSubject),
        StateCombiner(this, 6),
    )
    disposables.add(
        observeOnUi(subscribeOnBackground(screenState))
            .subscribe(StateConsumer(this, 9), StateErrorHandler)
    )

    disposables.add(observe(cacheState).subscribe(CacheConsumer(this, 10), CacheErrorHandler))
  }

  override fun onCleared() {
    // The cache is cleared on teardown only in INTERNAL mode; in every other mode it is kept.
    if (mode === AppMode.INTERNAL) {
      cache.clear()
    }
  }

  companion object {

    @JvmStatic
    fun loadQuote(viewModel: ExchangeViewModel, amount: String): Observable<*> {
      val result: Observable<*>
      if (!amount.isBlank()) {
        // Cancels the previous timer so only one 60 s refresh is ever pending; each new amount
        // restarts the countdown.
        viewModel.refreshEvents?.dispose()

        // Restart the 60 second refresh timer
        val timer = observeOnUi(Observable.s(60000L, TimeUnit.MILLISECONDS))
        val refresh = timer.subscribe(RefreshTimerConsumer(viewModel, 13), RefreshTimerErrorHandler)
        viewModel.refreshEvents = refresh
        viewModel.disposables.add(refresh)

        // Refreshes balances before requesting the quote, so the quote uses current data.
        // QuoteFallback handles failures in this chain.
        result = viewModel.balanceRepository
            .refresh(true)
            .flatMap(QuoteRequestFunction(viewModel, 6), Int.MAX_VALUE)
            .u(QuoteFallback(viewModel))
      } else {
        viewModel.refreshEvents?.dispose()
        post(viewModel.refreshState, ErrorState())
        result = Observable.just(QuoteState(Loadable.Empty, Loadable.Empty))
      }
      return result
    }

    @JvmStatic
    fun showError(viewModel: ExchangeViewModel, error: Throwable, retry: RetryAction) {
      // Stops auto-refresh while an error is on screen, so the error is not silently replaced by a
      // new fetch.
      viewModel.refreshEvents?.dispose()

      val state = viewModel.refreshState
      val resources = viewModel.resources
      // Connection failures get their own message pair; every other error falls back to the
      // generic pair.
      if (error is ConnectionException) {
        post(
            state,
            ErrorState(true, resources.getString(2131952325), resources.getString(2131952484), retry)
        )
      } else {
        val header = resources.getString(2131952444)
        val message = resources.getString(2131952462)
            .replaceFirstChar { it.uppercase() }
        post(state, ErrorState(true, header, message, retry))
      }
    }
  }
}
