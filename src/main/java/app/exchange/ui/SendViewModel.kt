package app.exchange.ui

import adapters.MultiFunctionAdapter
import amounts.SendAmount
import analytics.AnalyticsParamProvider
import android.util.Log
import assets.AssetsRepository
import balance.BalanceRepository
import app.base.BasePresenter
import callbacks.CompleteAction
import catalog.AssetCategory
import clicks.ClickHandler
import common.FeeState
import common.Optional
import confirm.ConfirmHandler
import consumers.ConfigConsumer
import delegates.AmountDisplayConsumer
import app.cylevan.DelegatingHandler
import delegates.FeeOptionLoader
import errors.FeeError
import events.EventProperty
import exchange.ExchangeConsumer
import app.exchange.ExchangeHandler
import exchange.FeeOptionHandler
import app.bundle.observeOnMainObservable
import app.bundle.observeOnMainSingle
import extensions.parseDecimal
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoObservable
import app.bundle.subscribeOnIoSingle
import feestate.MutableFeeState
import feestate.mutableFeeState
import fees.FeeProvider
import functions.BoundFunction
import handlers.AmountConverter
import handlers.FeeResultConsumer
import app.wallet.litecoin.LitecoinActionHandler
import holders.optionalStateHolder
import app.media.ImageUrls
import inputs.InputStateConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import me.dmdev.rxpm.Command
import app.viewmodel2.ItemSource
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import loaders.OptionDataConsumer
import loaders.OptionDataLoader
import mappers.ConfigMapper
import app.di2.TransactionFeeMapper
import mode.WalletMode
import app.core.ActionDispatcher
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.OptionsEntity
import properties.StateProperty
import properties.commandProperty
import properties.eventProperty
import properties.observe
import properties.stateProperty
import properties.trigger
import resources.ResourcesRepository
import ripple.RippleWallet
import sending.SendAssetMapper
import sending.SendDataZipper
import sending.SendProcessor
import app.exchange3.AmountInput
import app.exchange3.ExchangeCollectorModel
import app.exchange3.ExchangeInputCollector
import app.exchange3.PasteAction
import app.exchange3.PasteEvent
import app.exchange3.PresetState
import state.StateHolder
import swap.ConfigCombiner
import swap.ConfigHolder
import swap.FeeOptionsRequest
import swap.SwapViewModel
import tasks.TaskDispatcher
import app.swap.items.TransactionAdapter
import app.wallet.view.WalletActionHandler
import walletconsumers.SendWalletConsumer
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import walletstore.WalletRepository
import analytics.ExchangeAnalytics
import app.asset4.Asset
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.exchange.jalveno.EstimateStatus
import app.exchange.jalveno.PinFragment
import app.exchange.jalveno.JalvenoOption
import app.exchange.ui.model.ExchangeBtnUiState
import app.exchange3.ExchangeFeeState
import app.exchange3.ExchangeInputState
import app.exchange3.ExchangeMessage
import app.exchange3.ListItem
import app.exchange3.Rate
import app.exchange3.SelectableItem
import app.exchange3.SelectorType
import app.exchange3.ShowingBrareNiaModel
import app.fee4.FeeDescription
import app.fee4.FeeDetails
import fragment.NamedFragmentHolder
import jalveno.fee.JalvenoElteTroSupportScreen
import jalveno.fee.JalvenoFixedDetailsSupportScreen
import app.utils.domain.SimpleErrorModel
import app.wallet10.ExchangeAmount
import exchangecontent.NewExchangeContent
import inputmodels.InputModel
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import logging.Logger
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import wallets.WalletsRepository
import state.ContentResult
import app.gateway.PairTransformer
import screen.ScreenViewModel
import ui.fragment.Message

/** The swap form's model under the name the first commit's SubmitCalculatorEvent and SwapInfoFunction give it. */
typealias NewExchangeViewModel = SendViewModel

/**
 * Screen model for sending from a wallet: onAttached wires every stream into compositeDisposable,
 * while the six nullable Disposable fields are replaced by hand so a newer subscription can cancel
 * the older one.
 */
class SendViewModel(
    val walletMode: WalletMode,
    val router: ExchangeHandler,
    val tracker: ResourcesRepository,
    val interactor: SwapViewModel,
    val strings: ItemSource,
    val schedulers: TransactionAdapter,
    val walletRepository: AssetsRepository,
    val assetsRepository: ConfigHolder,
    val feeProvider: FeeProvider,
    val preferences: AnalyticsParamProvider,
    val networkStatus: BalanceRepository,
    val cache: WalletRepository,
    val sendProcessor: SendProcessor,
    navigation: ActionDispatcher
) : ScreenViewModel() {

    var loadDisposable: Disposable? = null
    var sendAllDisposable: Disposable? = null
    var balanceDisposable: Disposable? = null
    var feeDisposable: Disposable? = null
    var optionsDisposable: Disposable? = null
    var stateDisposable: Disposable? = null

    val feeState: MutableFeeState = mutableFeeState()

    val typeState: StateProperty = stateProperty()

    val selectTypeEvent: EventProperty = eventProperty(null)
    val amountEvent: EventProperty = eventProperty(null)
    val pasteEvent: EventProperty = eventProperty(null)
    val confirmEvent: EventProperty = eventProperty(null)
    val feeOptionEvent: EventProperty = eventProperty(null)
    val clickEvent: EventProperty = eventProperty(null)

    val sendAllRelay: Command<Unit> = commandProperty()

    val feeTypeRelay: Command<Unit> = commandProperty()

    val optionRelay: Command<Unit> = commandProperty()

    val amountTypeRelay: Command<Unit> = commandProperty()

    val internalFlag: StateProperty = stateProperty(walletMode == WalletMode.INTERNAL)

    val loadingState: StateProperty = stateProperty()

    /** [loadingState] under the name app.analytics.CallbackAdapter kind 7 shows the loading by. */
    val loading get() = loadingState

    val enabledState: StateProperty = stateProperty()

    /** The typed amount converted into the asset to get, as text ("0" until it can be computed). */
    val convertedAmountState: StateProperty = stateProperty()

    val enabledRelay: StateHolder<Boolean> = StateHolder.of(true)

    val resultRelay: StateHolder<PasteEvent> = StateHolder.of<PasteEvent>(PasteEvent.NoneEvent)

    val inputRelay: StateHolder<Optional<ExchangeInputCollector>> = optionalStateHolder(null)

    val optionsRelay = StateHolder<ExchangeCollectorModel>()

    val selectedTypeRelay: StateHolder<Optional<AssetType>> = optionalStateHolder(null)

    val amountInputRelay: StateHolder<AmountInput> = StateHolder.of<AmountInput>(AmountInput.Regular("0"))

    val feeStateRelay = StateHolder<PresetState>()

    val memoRelay = StateHolder<String>()

    /** The last argument: the dispatcher whose target is the account's preset store (app.gateway.ExchangeOrderCombiner saves the exchange preset there). */
    val presetDispatcher: ActionDispatcher = navigation

    /** The swap whose sides the price step sets again (app.exchange.ExchangeHandler kind 6). */
    val inputs get() = interactor

    /** The picked wallet and asset to get, and their analytics naming, as the calculator's submit report reads them (app.gateway.PairTransformer kind 1). */
    val assetSource get() = SendAnalyticsSource(interactor, preferences)

    /** The form's collected state (the exchange options, the input, the range), as app.gateway.PairTransformer kind 1 reads it for the submit report. */
    val stateRelay get() = optionsRelay

    /** The screen's texts (app.wallet.litecoin.MultiplexHandler kind 12 formats the amount range with them). */
    val resources get() = tracker

    /**
     * Subscriptions run in the order below; bindInputState is called after the inputState stream
     * is built so stateDisposable is set before any later stream feeds inputRelay.
     */
    override fun onAttached() {
        compositeDisposable.add(
            walletRepository.assetUpdates().toObservable()
                .flatMapCompletable(ExchangeHandler(this, 6) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.CompletableSource>)
                .subscribeOnIoCompletable()
                .subscribe(CompleteAction(), ThrowableIgnorer.INSTANCE)
        )

        val config = assetsRepository
        val configChanges = Observable.combineLatest(
            config.primarySource.values(),
            config.secondarySource.updates(),
            ConfigCombiner.INSTANCE
        )
        // throttleLatest keeps at most one config per 300 ms, always emitting the latest, and
        // distinctUntilChanged drops mapped configs equal to the previous one.
        compositeDisposable.add(
            configChanges
                .throttleLatest(300L, TimeUnit.MILLISECONDS)
                .map(ConfigMapper(config, 15))
                .distinctUntilChanged()
                .subscribeOnIoObservable()
                .subscribe(ConfigConsumer(this, 11), ThrowableIgnorer.INSTANCE)
        )

        val processor = sendProcessor
        val walletStore = processor.walletStore
        val sendWallet = walletStore.sendWalletUpdates().firstOrError()
            .flatMap(TaskDispatcher(processor, 7))
        val wallet = walletStore.walletUpdates().firstOrError()
        val exchangeAsset = processor.assetSource.assetsOf(AssetCategory.Kind.EXCHANGE).firstOrError()
            .flatMap(SendAssetMapper(processor))
        // Single.zip waits for one value from each of the three firstOrError sources; if any
        // source completes empty, firstOrError fails and the zip reaches the error handler.
        compositeDisposable.add(
            Single.zip(sendWallet, wallet, exchangeAsset, SendDataZipper(processor))
                .subscribeOnIoSingle()
                .subscribe(ExchangeConsumer(this, 5), ThrowableIgnorer.INSTANCE)
        )

        compositeDisposable.add(
            interactor.observeSendWallet().distinctUntilChanged()
                .subscribeOnIoObservable()
                .subscribe(SendWalletConsumer(this, 8), ErrorIgnorer.INSTANCE)
        )
        // Typing is debounced 300 ms, so only the amount left after a pause is handled, and it is
        // handled on the main thread.
        compositeDisposable.add(
            amountEvent.observe().debounce(300L, TimeUnit.MILLISECONDS)
                .observeOnMainObservable()
                .subscribe(LitecoinActionHandler(this, 11), ThrowableIgnorer.INSTANCE)
        )
        compositeDisposable.add(
            optionsRelay.hide()
                .map(WalletActionHandler(this, 11))
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(MultiFunctionAdapter(this, 11), ThrowableSinkB)
        )

        val assetUpdates = walletRepository.assetUpdates().toObservable()
        val selectedTypes = selectedTypeRelay.hide().distinctUntilChanged()
        val inputs = inputRelay.hide()
        val optionChanges = interactor.observeOption().distinctUntilChanged()
        val enabledChanges = enabledRelay.distinctUntilChanged()
        // combineLatest emits nothing until all six sources have emitted once, so memoRelay, which
        // starts without a value, holds back this stream until a memo is set.
        val inputState = Observable.combineLatest(
            assetUpdates,
            selectedTypes,
            inputs,
            optionChanges,
            enabledChanges,
            memoRelay.hide().distinctUntilChanged(),
            InputStateCombiner.INSTANCE
        )
        compositeDisposable.add(
            inputState
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(InputStateConsumer(this, 8), ThrowableIgnorer.INSTANCE)
        )
        bindInputState()

        val selectedTypeChanges = selectedTypeRelay.hide().distinctUntilChanged()
        val sendWalletChanges = interactor.observeSendWallet().distinctUntilChanged(SendWalletKeySelector.INSTANCE)
        // switchMap drops an unfinished conversion when any input changes, so an older result
        // never overwrites a newer one; startWithItem shows "0" before the first conversion.
        val convertedAmount = Observable.combineLatest(
            selectedTypeChanges,
            sendWalletChanges,
            interactor.observeAsset().distinctUntilChanged(),
            amountInputRelay.distinctUntilChanged(),
            ConvertedAmountCombiner.INSTANCE
        ).switchMap(AmountConverter(this, 9))
        compositeDisposable.add(
            convertedAmount.startWithItem("0")
                .subscribeOnIoObservable()
                .subscribe(AmountDisplayConsumer(this, 12), ThrowableIgnorer.INSTANCE)
        )

        // Disposing first keeps only one result/fee subscription alive if onAttached runs again;
        // this one is outside compositeDisposable and onDetached does not dispose it.
        optionsDisposable?.dispose()
        val results = resultRelay.distinctUntilChanged().throttleLatest(400L, TimeUnit.MILLISECONDS)
        val feeSelection = feeState.selection.observe()
            .observeOn(feeState.schedulerProvider.observeScheduler())
            .throttleLatest(400L, TimeUnit.MILLISECONDS)
        optionsDisposable = Observable.combineLatest(results, feeSelection, ResultFeeCombiner.INSTANCE)
            .subscribeOnIoObservable()
            .subscribe(ResultFeeConsumer(this), ThrowableSinkC)

        val pasteActions = pasteEvent.observe()
        compositeDisposable.add(
            pasteActions.flatMapSingle(ActionMapper<Any, Single<PasteEvent>>(this))
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(PasteEventConsumer(this))
        )

        // A one-second debounce collapses repeated confirm taps into a single confirmation.
        val confirmations = confirmEvent.observe().debounce(1L, TimeUnit.SECONDS)
            .flatMapCompletable(ConfirmHandler(this, 7))
            .subscribeOnIoCompletable()
        compositeDisposable.add(
            confirmations
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(ConfirmFinallyAction(this))
                .subscribe(CompleteAction(), ThrowableIgnorer.INSTANCE)
        )

        // switchMapSingle drops an option load still in flight when a newer request arrives after
        // the one-second debounce.
        val feeOptions = feeOptionEvent.observe().debounce(1L, TimeUnit.SECONDS)
            .switchMapSingle(FeeOptionLoader(this, 13))
            .flatMapSingle(BoundFunction(1, this, OptionsRequest(this)))
            .map(FeeStrategyMapper.INSTANCE)
        // Errors are ignored and the subscription is resubscribed, so later fee option events are
        // still handled.
        compositeDisposable.add(
            feeOptions.flatMapSingle(FeeOptionHandler(this, 7))
                .subscribeOnIoObservable()
                .retry()
                .subscribe(DelegatingHandler(this, 9), ErrorIgnorer.INSTANCE)
        )

        compositeDisposable.add(
            interactor.observeOption().distinctUntilChanged()
                .flatMapSingle(OptionDataLoader(this, 5))
                .observeOnMainObservable()
                .subscribe(OptionDataConsumer(this, 7), ThrowableSinkA)
        )
        compositeDisposable.add(
            clickEvent.observe()
                .subscribeOnIoObservable()
                .subscribe(ClickHandler(this, 6), ThrowableIgnorer.INSTANCE)
        )
        compositeDisposable.add(
            selectTypeEvent.observe()
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(
                    Consumer<Any> { selectedType ->
                        trigger(sendAllRelay)
                        selectedTypeRelay.accept(Optional(selectedType as AssetType))
                    },
                    ThrowableIgnorer.INSTANCE
                )
        )
    }

    /**
     * Only INTERNAL mode clears the cache. compositeDisposable and optionsDisposable are not
     * disposed here.
     */
    override fun onDetached() {
        if (walletMode == WalletMode.INTERNAL) {
            cache.clear()
        }
        loadDisposable?.dispose()
        sendAllDisposable?.dispose()
        balanceDisposable?.dispose()
        feeDisposable?.dispose()
        stateDisposable?.dispose()
    }

    /**
     * Recomputes the input collector and its balance checks; it disposes the previous
     * stateDisposable first so calling it again never leaves two consumers.
     */
    fun bindInputState() {
        stateDisposable?.dispose()
        val amountInputs = amountInputRelay.distinctUntilChanged()
        val sendWallets = interactor.observeSendWallet().distinctUntilChanged()
        val assets = interactor.observeAsset().distinctUntilChanged()
        val assetList = networkStatus.observeAssets()
        val inputs = Observable.combineLatest(
            amountInputs,
            sendWallets,
            assets,
            assetList.toObservable(),
            Function4<AmountInput, Optional<Wallet>, Optional<AssetFullEntity>, List<*>, ExchangeInputCollector> { amountInput, sendWallet, getAsset, assetItems ->
                val assetEntity = getAsset.value as AssetFullEntity?
                val asset = assetEntity?.asset
                val imageUrls: ImageUrls? = if (assetEntity != null && asset != null) {
                    FeeAssetInfo.Finder.resolve(asset, assetItems).imageUrls
                } else {
                    null
                }
                val input = amountInput.text()
                val validation: Optional<FeeError>
                // Validation runs only when both a send wallet and an asset are present; otherwise
                // there is no error.
                if (sendWallet.isPresent && getAsset.isPresent) {
                    val amount = input.parseDecimal()
                    val wallet = sendWallet.value as Wallet
                    // An amount above the whole balance fails first; for example, 5 against a
                    // balance of 3 gives "not_enough_balance_error".
                    val errors: List<String> = if (amount.compareTo(wallet.balance()) > 0) {
                        listOf("not_enough_balance_error")
                    } else if (wallet is RippleWallet) {
                        // Ripple wallets have to keep the activation reserve
                        val available = wallet.balance().subtract(RippleWallet.ACTIVATION_THRESHOLD)
                        // For Ripple the reserve is taken off first; for example, a balance of 30
                        // with a reserve of 10 leaves 20, so 25 fails and 20 passes.
                        if (available.compareTo(amount) < 0) {
                            listOf("not_enough_balance_for_wallet")
                        } else {
                            emptyList()
                        }
                    } else {
                        emptyList()
                    }
                    validation = if (errors.isNotEmpty()) {
                        Optional(FeeError(errors))
                    } else {
                        Optional<FeeError>(null)
                    }
                } else {
                    validation = Optional<FeeError>(null)
                }
                ExchangeInputCollector(amountInput, sendWallet, getAsset, imageUrls, validation)
            }
        )
        val scheduledInputs = inputs.subscribeOnIoObservable()
        val inputConsumer = Consumer<ExchangeInputCollector> { input ->
            val amountInput = input.amountInput
            val amount = amountInput.text().toBigDecimalOrNull()
            val sendWallet = input.sendWallet
            // A fee estimate is requested only for a parsable amount above zero; empty or
            // non-numeric text makes toBigDecimalOrNull null, and then the options are reset
            // instead.
            if (sendWallet.isPresent && input.asset.isPresent && amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
                Log.d("SEND_ALL_BALANCE_TESTING", "try send option request")
                val wallet = sendWallet.value as Wallet
                val assetEntity = input.asset.value as AssetFullEntity
                val amountText = amountInput.text()
                val isSendAll = amountInput is AmountInput.SendAll
                // Cancels any estimate still running so its result cannot land after this newer
                // input.
                sendAllDisposable?.dispose()
                val toAsset = assetEntity.asset
                interactor.requestedAmountRelay.accept(Optional(BigDecimal(amountText)))
                interactor.sendAllFlagRelay.accept(isSendAll)
                val requestAmount = BigDecimal(amountText)
                // SendAllInput asks the fee service to estimate sending everything, otherwise the
                // exact typed amount.
                val sendAmount: SendAmount = if (isSendAll) SendAmount.All else SendAmount.Exact(requestAmount)
                val estimate = interactor.feeService.estimate(wallet, sendAmount)
                    .doOnSuccess(FeeResultConsumer(interactor, 11))
                    .observeOnMainSingle()
                sendAllDisposable = estimate
                    .flatMap(FeeOptionsRequest(interactor, wallet, toAsset, requestAmount))
                    .subscribeOnIoSingle()
                    .subscribeOnIoSingle()
                    .subscribe(SendAllOptionsConsumer(this), ThrowableSinkD)
            } else {
                sendAllDisposable?.dispose()
                interactor.optionsStateRelay.accept(FeeState<OptionsEntity>())
            }
            // The collector is published after the request starts, and the paste result is reset
            // to NoneEvent so an old paste is not applied twice.
            inputRelay.accept(Optional(input))
            resultRelay.accept(PasteEvent.NoneEvent)
        }
        stateDisposable = scheduledInputs.subscribe(inputConsumer, SendAllErrorLogger.INSTANCE)
    }

    /** The analytics naming of an asset by its id; MultiStepHandler kind 13 reads the asset to get's by it (the submit report's). */
    val assetRepository get() = assetSource

    /** What app.cardano.DispatchingFunction kind 9 reads: the screen's events (its paste results) and the schedulers it observes them on. */
    val dependencies = SendScreenDependencies(resultRelay, app.schedulers.SchedulersProvider())

    /** The amount the form holds now ([amountInputRelay]; DispatchingFunction kind 9 takes it on with each event). */
    val amountRelay get() = amountInputRelay

    /** The fee option request a tap on the asset's fee sends to ([feeOptionEvent]; app.cylevan.UiClickListener kind 4). */
    val assetFeeRelay get() = feeOptionEvent

    /** The swap form's account wallets. */
    private val wallets: WalletsRepository get() = App.appComponent.walletsRepositoryProvider.get()

    /** Where the Next tap is reported (SubmitCalculatorEvent: exchange_cex_submit_calculator). */
    val exchangeAnalytics = ExchangeAnalytics(App.appComponent.analyticsTracker)

    /** The next button: the model's [confirmEvent] (ConfirmHandler kind 7, FeeOptionLoader 13, FeeOptionHandler 7; app.cylevan.DelegatingHandler kind 9 opens the details). */
    val assetRelay get() = confirmEvent
    /** A coin row's tap: the model's [clickEvent] (clicks.ClickHandler kind 6 opens the picker for its side). */
    val coinClicks get() = clickEvent
    /** An option's tap: the model's [selectTypeEvent] (its rate type goes to [selectedTypeRelay]). */
    val optionClicks get() = selectTypeEvent
    val infoClicks = action<Unit>()
    /** A tap on a row's amount action (its balance): the model's [pasteEvent] (ActionMapper, ResultFeeConsumer put it on [amountInputRelay]). */
    val actionClicks get() = pasteEvent
    val retryClicks = action<Unit>()
    val swapClicks = action<Unit>()

    val balanceRelay = command<SimpleErrorModel>()

    private var errorShown = false

    override fun bindStreams() {
        // The screen app.cylevan.DelegatingHandler kind 9 opens (Next's details screen) goes up to the navigation.
        disposables.add(openScreen.subscribe { uiEvents.accept(it as Message) })
        disposables.add(
            wallets.observeAllWallets().firstOrError()
                .map { list -> list to readPreset() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (list, preset) ->
                    val pair = if (preset != null) presetPair(list, preset.first, preset.second) else list.getOrNull(0) to list.getOrNull(1)
                    // A new send wallet starts the model's amount again from "0" (SendWalletConsumer kind 8, subscribed on the io
                    // thread, so during setPair or after it, once per wallet update): the preset's amount follows each such reset
                    // until the user types an amount.
                    preset?.second?.amount?.let { a ->
                        disposables.add(amountInputRelay.skip(1).takeWhile { it !is AmountInput.Regular || it.text() == "0" }
                            .filter { it is AmountInput.Regular }
                            .subscribe { amountInputRelay.accept(AmountInput.Paste(a, a.toBigDecimalOrNull() ?: BigDecimal.ZERO)) })
                    }
                    setPair(pair.first, pair.second)
                }, ::showError)
        )
        // A new pair (the pickers' taps run swap.SwapViewModel.update) drops the model's options of the last one (as bindInputState
        // drops them without an amount) until it quotes this one.
        disposables.add(Observable.merge(interactor.observeSendWallet().skip(1), interactor.observeAsset().skip(1))
            .subscribe { interactor.optionsStateRelay.accept(FeeState<OptionsEntity>()) })
        // The swap button: the account's wallet of the asset received is sent from, and the sent wallet's asset is received.
        disposables.add(swapClicks.observable.subscribe {
            val from = interactor.walletSubject.value?.value ?: return@subscribe
            val to = interactor.assetSubject.value?.value?.asset ?: return@subscribe
            disposables.add(interactor.update(to, false).andThen(interactor.selectAsset(from.assetId, true)).subscribe({}, { Logger.e(it) }))
        })
        // The form starts on the floating rate; Next's options step (OptionsRequest) reads the pick from the relay.
        if (selectedTypeRelay.value?.value == null) selectedTypeRelay.accept(Optional(AssetType.FLOATING_RATE))
        // A new amount hides the refusal of the last one.
        disposables.add(
            amountInputRelay.hide().distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (errorShown) {
                        errorShown = false
                        sendAllRelay.accept(Unit)
                    }
                }
        )
        // The model's collected state (optionsRelay; WalletActionHandler kind 11 makes the form's list of it): Next is on once
        // the picked option is quoted for the amount typed, and the service's refusal of that amount shows on the error line.
        disposables.add(
            optionsRelay.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { model ->
                    enabledState.accept(if (chosenOption(model) != null) ExchangeBtnUiState.ExchangeUnavailable else ExchangeBtnUiState.ExchangeReady)
                    if (!errorShown) refusal(model)?.let(::showRefusal)
                }
        )
        // Retry asks the model again: bindInputState quotes its input anew.
        disposables.add(retryClicks.observable.subscribe {
            errorShown = false
            amountTypeRelay.accept(Unit)
            bindInputState()
        })
    }

    /** The coin picker for [side], titled, with the sent wallet's id for the sent side (clicks.ClickHandler kind 6 shows it; the pickers mark the model's pick). */
    fun pickerOf(side: SelectorType): ShowingBrareNiaModel {
        val title = resources.getString(if (side == SelectorType.SEND) R.string.title_send else R.string.title_get)
        return ShowingBrareNiaModel(side, title, "", interactor.walletSubject.value?.value?.id.takeIf { side == SelectorType.SEND }.orEmpty())
    }

    /** The deep link's preset (asset sent, what to get), taken once: the first commit's WalletSelectionStep reads it so. */
    private fun readPreset(): Pair<Asset?, ExchangeAmount.YouGetAmount>? {
        val preset = cache as? app.walletrepo.WalletRepository ?: return null
        val amount = (Observable.wrap(preset.observeItems()).blockingFirst() as Optional<*>).value as? ExchangeAmount.YouGetAmount ?: return null
        val asset = (Observable.wrap(preset.observeRates()).blockingFirst() as Optional<*>).value as? Asset
        preset.clear()
        return asset to amount
    }

    /** The sent wallet of the preset's asset (if the account has one), the received one of the asset to get (another asset). */
    private fun presetPair(list: List<Wallet>, asset: Asset?, amount: ExchangeAmount.YouGetAmount): Pair<Wallet?, Wallet?> {
        val send = list.firstOrNull { it.assetId == asset?.identifier } ?: list.getOrNull(0)
        val receive = list.firstOrNull { it.assetId == amount.youGetAssetId && it.assetId != send?.assetId } ?: list.getOrNull(1)
        return send to if (receive?.id == send?.id) list.firstOrNull { it.id != send?.id } else receive
    }

    /** The form's first pair made the model's (interactor.observeSendWallet / observeAsset), which bindInputState quotes: the sent wallet, the received wallet's asset. */
    private fun setPair(send: Wallet?, receive: Wallet?) {
        interactor.walletSubject.accept(Optional(send))
        val to = receive ?: return interactor.assetSubject.accept(Optional(null))
        disposables.add(interactor.selectAsset(to.assetId, true).subscribe({}, { Logger.e(it) }))
    }

    /** The model's offers for the amount in its input (FeeOptionsRequest's, each with the amount it was asked for). */
    private fun offersFor(model: ExchangeCollectorModel): List<PinFragment> {
        val amount = model.input.value?.amountInput?.text()?.toBigDecimalOrNull() ?: return emptyList()
        return model.options.data?.details.orEmpty().filter { it.amountFrom?.compareTo(amount) == 0 }
    }

    /** The model's option of the picked rate type, when the service quoted it for the amount typed. */
    private fun chosenOption(model: ExchangeCollectorModel): PinFragment? {
        val type = model.selectedType.value ?: return null
        return offersFor(model).firstOrNull { it.type == type && it.asset.status == EstimateStatus.SUCCESS && it.amountTo != null }
    }

    /** An offer of the service's refusal, when it quoted none of its options for the amount typed. */
    private fun refusal(model: ExchangeCollectorModel): PinFragment? =
        offersFor(model).takeIf { offers -> offers.none { it.asset.status == EstimateStatus.SUCCESS } }?.firstOrNull()

    /**
     * The form's list as the model computes it (WalletActionHandler kind 11 maps optionsRelay's state to it, and
     * app.erc20.send.MultiFunctionAdapter kind 11 puts it on typeState, which the fragment shows): the sent row (the model's
     * amount input and send wallet), the swap button, the received row (the asset to get, with the picked option's amount)
     * and the options the service quoted for the amount.
     */
    fun content(model: ExchangeCollectorModel): NewExchangeContent {
        val input = model.input.value
        val from = input?.sendWallet?.value
        val asset = input?.getAsset?.value?.asset
        val amountInput = input?.amountInput ?: amountInputRelay.value!!
        val amount = amountInput.text().toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
        val offers = offersFor(model)
        val quoting = from != null && asset != null && amount != null && offers.isEmpty()
        val amountTo = chosenOption(model)?.amountTo
        val sendRow = InputModel(
            hint = "0",
            state = if (from == null) ExchangeInputState.Disabled
            else ExchangeInputState.Available(amountInput.text(), amountInput !is AmountInput.Regular || amountInput.text() == "0", maxFractionPart = from.decimals),
            details = if (from == null) ExchangeMessage.EmptyMessage else balanceMessage(from),
            swapItem = if (from == null) SelectableItem.NotSelected(resources.getString(R.string.swap_choose_asset))
            else SelectableItem.Data(from.shortName, ImageUrls(from.lightIconUrl, from.darkIconUrl), from.additionalIcons),
        )
        val receiveRow = InputModel(
            hint = "0",
            state = when {
                quoting -> ExchangeInputState.Pending
                amountTo != null -> ExchangeInputState.ImmutableValue(amountTo.stripTrailingZeros().toPlainString())
                else -> ExchangeInputState.Idle
            },
            details = ExchangeMessage.EmptyMessage,
            swapItem = if (asset == null) SelectableItem.NotSelected(resources.getString(R.string.swap_choose_asset))
            else SelectableItem.Data(asset.shortName, ImageUrls(asset.lightLogo, asset.darkLogo), input?.getAssetAdditionalIcons),
        )
        return NewExchangeContent(sendRow, NewExchangeContent.Swap(from != null && asset != null), receiveRow, options(model, asset, quoting, offers))
    }

    private fun balanceMessage(wallet: Wallet): ExchangeMessage {
        val balance = "${wallet.balance.stripTrailingZeros().toPlainString()} ${wallet.shortName}"
        return ExchangeMessage.Data(resources.getString(R.string.swap_balance, balance), PasteAction.BalancePaste(wallet.balance), balance)
    }

    /** The floating and the fixed rate, loading while the model quotes, each with the amount it gives and the network fee. */
    private fun options(model: ExchangeCollectorModel, asset: Asset?, quoting: Boolean, offers: List<PinFragment>): List<ListItem> {
        if (asset == null || (!quoting && offers.none { it.asset.status == EstimateStatus.SUCCESS })) return emptyList()
        val picked = model.selectedType.value
        val names = listOf(
            AssetType.FLOATING_RATE to resources.getString(R.string.exchange_option_floating),
            AssetType.FIXED_RATE to resources.getString(R.string.exchange_option_fixed),
        )
        return names.mapIndexedNotNull { index, (type, name) ->
            val offer = offers.firstOrNull { it.type == type && it.asset.status == EstimateStatus.SUCCESS }
            val amountTo = offer?.amountTo
            if (offer == null || amountTo == null) ListItem.Loading(index, type, name, type == picked).takeIf { quoting }
            else {
                val text = "${amountTo.stripTrailingZeros().toPlainString()} ${asset.shortName}"
                ListItem.Data(
                    index, type, name, type == picked,
                    if (type == AssetType.FIXED_RATE) Rate.FixedRate(text) else Rate.ApproximateRate("≈ $text", true),
                    ExchangeFeeState.FeeAmount(offer.asset.fee.stripTrailingZeros().toPlainString(), asset.shortName),
                )
            }
        }
    }

    /**
     * The chosen option's details screen (the first commit's JalvenoFixedDetailsSupportScreen for a fixed rate, with
     * the quote's id, JalvenoElteTroSupportScreen for a floating one), where the order is confirmed; none while the
     * option is not quoted. Next's confirmEvent asks for it (exchange.FeeOptionHandler kind 7, once the picked option's
     * fee model is present) and app.cylevan.DelegatingHandler kind 9 opens it on [openScreen].
     */
    fun detailsScreen(): NamedFragmentHolder? {
        val from = interactor.walletSubject.value?.value ?: return null
        val asset = interactor.assetSubject.value?.value?.asset ?: return null
        val option = optionsRelay.value?.let(::chosenOption) ?: return null
        val value = option.amountFrom ?: return null
        val amountTo = option.amountTo ?: return null
        // The model holds the asset received: the order's is the account's wallet of it.
        val to = wallets.loadForAsset(asset).blockingGet().firstOrNull() ?: return null
        val fee = FeeDescription(to.shortName, to.fiatPrice)
        val screen = if (option.type == AssetType.FIXED_RATE) {
            JalvenoFixedDetailsSupportScreen(option.asset.fee, fee, JalvenoOption(from.id, to.id, value, amountTo, option.quoteId, option.expiredAt ?: 0))
        } else {
            JalvenoElteTroSupportScreen(option.asset.fee, fee, JalvenoOption(from.id, to.id, value, amountTo))
        }
        reportSubmit(option, amountTo)
        return screen
    }

    /**
     * Reports the Next tap through the first commit's report step, app.gateway.PairTransformer kind 1 (WalletFlowMapper,
     * SubmitCalculatorEvent over the model's pair and collected state): both assets, the amount sent and the amount received
     * in USD (the chosen option's amount at the asset's price).
     */
    private fun reportSubmit(option: PinFragment, amountTo: BigDecimal) {
        val fee = option.asset.fee
        val options = ContentResult(OptionsEntity(listOf(option), FeeDetails(formatSigned(fee, false, 5), amountTo.formatTrimmed(0, 5), fee, amountTo)))
        disposables.add((PairTransformer(1, this, SubmitCalculatorEvent(this)).apply(Pair(options, ContentResult(option.type))) as Single<*>)
            .subscribeOn(Schedulers.io()).subscribe({}, { Logger.e(it) }))
    }

    /** A failure loading the account's wallets, with a retry link. */
    private fun showError(error: Throwable) {
        val message = (error.cause ?: error).message ?: error.toString()
        val retry = resources.getString(R.string.retry)
        errorShown = true
        balanceRelay.accept(SimpleErrorModel(true, "$message. $retry", retry))
    }

    /** The service's refusal of the amount typed (its offers out of range): the range it takes (as the first commit's amount_range words it), with a retry link. */
    private fun showRefusal(offer: PinFragment) {
        val min = offer.asset.minAmount?.stripTrailingZeros()?.toPlainString() ?: "0"
        val max = offer.asset.maxAmount?.stripTrailingZeros()?.toPlainString() ?: "∞"
        val retry = resources.getString(R.string.retry)
        errorShown = true
        balanceRelay.accept(SimpleErrorModel(true, "${resources.getString(R.string.amount_range, min, max)}. $retry", retry))
    }
}
