package app.exchange4

import amountformat.AmountFormatter
import balanceconsumers.BalanceConsumer
import balancemappers.BalanceMapper
import calculation.FeeCalculator
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import commandflows.LoadingMapper
import commandflows.WalletInfoMapper
import common.OptionalValue
import app.result.RequestState
import exchangeflows.ExchangeMapper
import feeflows.FeeSelector
import feeformat.FeeFormatter
import fees.FeeOption
import flowhelpers.ScreenOpener
import flowhelpers.SelectionMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.rx3.rxSingle
import memochains.MemoChain
import navigation.Router
import navigation.WalletLoadErrorConsumer
import network.NoConnectionException
import app.wallet.send.Notice
import pmactions.UserAction
import me.dmdev.rxpm.Command
import pmcommands.ExchangeConsumer
import me.dmdev.rxpm.widget.InputControl
import me.dmdev.rxpm.widget.inputControl
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import pmkit.relayOf
import pmkit.sendCommand
import me.dmdev.rxpm.state
import pmkit.updateState
import policies.WalletPolicy
import me.dmdev.rxpm.PresentationModel
import presentation.RetryChain
import rates.RateSource
import recipientflows.RecipientsMapper
import refreshflows.RefreshMapper
import repositories.ContactsRepository
import repositories.NoticeTexts
import repositories.PriceTicker
import resources.ResourcesRepository as ResourceProvider
import app.bundle.applySchedulers
import app.bundle.observeOnUi
import app.bundle.subscribeOnIo
import screens.Screen
import selectionviews.SelectionConsumer
import sendchains.CopyConsumer
import sendchains.OpenScreenMapper
import sendchains.RefreshChain
import sendchains.ScanResultHandler
import sendchains.SendErrorConsumer
import sendchains.TokenChain
import sendflows.SendMapper
import sendmessages.FieldState
import sendmessages.SendMessage
import sendusecases.AddressValidator
import sendusecases.BalanceUseCase
import sendusecases.CurrencyFormatter
import sendusecases.FeeUseCase
import strategies.FeeStrategy
import textformat.AddressFormatter
import textformat.MemoFormatter
import time.TimeProvider
import tokens.TokenWallet
import walletchains.MaxAmountChain
import walletchains.WalletInfoChain
import walletconsumers.HelpConsumer
import walletconsumers.WalletDetailsConsumer
import walletflows.AddressTextHandler
import walletflows.WalletBalanceMapper
import walletinfo.WalletInfoLoader
import app.wallet10.Wallet
import walletservices.AmountConverter
import walletservices.QrScanner
import walletservices.ValidationChecker
import walletservices.WalletService
import walletviews.WalletTitleConsumer

class AmountSendPresenter(
    val screenArgs: AmountSendArgs,
    val router: Router,
    val nameResolver: WalletService,
    val sendStore: SendStore,
    val balanceUseCase: BalanceUseCase,
    val feeUseCase: FeeUseCase,
    val contactsUseCase: ContactsRepository,
    val qrScanner: QrScanner,
    val resources: ResourceProvider,
    val addressValidator: AddressValidator,
    val currencyFormatter: CurrencyFormatter,
    val walletPolicy: WalletPolicy,
    val walletInfoLoader: WalletInfoLoader,
    val rateSource: RateSource,
    val timeProvider: TimeProvider,
    val priceTicker: PriceTicker,
    val pendingError: PendingErrorHandler,
    val validationChecker: ValidationChecker,
    val feeStrategy: FeeStrategy,
    val stringProvider: NoticeTexts,
    val amountConverter: AmountConverter
) : PresentationModel() {

    /** The send form's store under the name the send check reads it by (app.navigation.DispatchingFunctionAdapter: stateHolder.state). */
    val stateHolder: SendStore get() = sendStore

    /** The recipient text (typed or scanned) is read as a payment URI of the sending wallet (app.cylevan.DelegatingHandler kind 12). */
    val addressParser: app.wallet.sync.WalletUriParser get() = app.wallet.sync.WalletUriParser

    /** The send form's store, whose current wallet the recipient is parsed for (DelegatingHandler kind 12). */
    val walletStore: SendStore get() = sendStore

    /**
     * The recipient check of the amount row when nothing is left to send (BuildInputItemMapper): the typed address is
     * checked against [wallet] as the address field checks it (AddressConsumer), and the wallet is handed on.
     */
    fun validateAddress(wallet: Wallet): Single<Wallet> = Single.fromCallable {
        AddressConsumer(this).accept(sendStore.addressText.value.orEmpty())
        wallet
    }

    var walletSubscription: Disposable? = null
    var selectionDisposable: Disposable? = null
    var balanceSubscription: Disposable? = null
    var exchangeSimpleChain: Disposable? = null

    val eventRelay: BehaviorRelay<List<FeeOption>> = BehaviorRelay.createDefault(emptyList())
    val selectAction: UserAction<Any> = action(null)
    val openAction: UserAction<Any> = action(null)
    val amountInput: InputControl = inputControl(formatter = AmountFormatter(1))
    val feeInput: InputControl = inputControl(formatter = FeeFormatter(1))
    val addressInput: InputControl = inputControl(screenArgs.address ?: "", AddressFormatter(1))
    val memoInput: InputControl = inputControl(formatter = MemoFormatter(2))
    val walletInfoAction: UserAction<Any> = action(WalletInfoChain(this, 7))
    val scanResultAction: UserAction<Any> = action(null)
    val headerState: State<Any> = state()
    val sendAction: UserAction<Any> = action(null)
    val maxAmountAction: UserAction<Any> = action(MaxAmountChain(this, 7))
    val tokenAction: UserAction<Any> = action(TokenChain(this, 4))
    val refreshAction: UserAction<Any> = action(RefreshChain(this, 6))
    val recipientsAction: UserAction<Any> = action(null)
    val memoAction: UserAction<Any> = action(MemoChain(this, 3))
    val closeAction: UserAction<Any> = action(null)
    val exchangeAction: UserAction<Any> = action(null)
    val copyAction: UserAction<Any> = action(null)
    val helpAction: UserAction<Any> = action(null)
    val openScreenCommand: Command<Any> = command()
    val scannerCommand: Command<Any> = command()
    val dialogCommand: Command<Any> = command()
    val feesCommand: Command<Any> = command()
    val closeCommand: Command<Any> = command()
    val amountErrorState: State<FieldState> = state()
    val addressErrorState: State<FieldState> = state()
    val feeErrorState: State<FieldState> = state()
    val memoErrorState: State<FieldState> = state()
    val messageCommand: Command<Any> = command()
    val noticeCommand: Command<Notice.Type> = command()
    val connectionErrorState: State<Boolean> = state()

    /** [connectionErrorState] under the name the retry (app.di2.PipelineFunction kind 13) clears it by. */
    val networkErrorRelay: State<Boolean> get() = connectionErrorState

    /** [connectionErrorState] under the name actions.ClearFlagRunnable clears it by. */
    @JvmField val networkFlagRelay: State<Boolean> = connectionErrorState

    /** The recipient addresses last offered (RecipientsConsumer); the retry (PipelineFunction kind 13) loads the wallet again while there are none. */
    val recipientsRelay: State<OptionalValue<List<String>>> = state(OptionalValue(emptyList()))
    val progressState: State<Boolean> = state(false)
    val retryAction: UserAction<Any> = action(RetryChain(this, 6))
    val loadingCommand: Command<Boolean> = command()

    /** [loadingCommand] under the name app.cylevan.DispatchingHandler kind 11 ends the loading by. */
    val progress get() = loadingCommand

    /** [loadingCommand] under the name app.balances.SwitchingHandler kind 3 ends the loading by. */
    val loadingStateRelay get() = loadingCommand

    /** [loadingCommand] under the name the send check's answer (ValidationResultObserver) ends the loading by. */
    val loadingRelay get() = loadingCommand

    /** The send checks found the amount wrong (ValidationResultObserver): the amount field shows it. */
    val amountErrorSubject: Consumer<Unit> = Consumer { amountErrorState.accept(FieldState.Invalid) }

    /* The captions under the amount, the fee and the balance, and the form's error line (SendModelConsumer). */
    val amountLabelState: State<app.wallet.send.ButtonLabel> = state(app.wallet.send.ButtonLabel.Empty)
    val feeLabelState: State<app.wallet.send.ButtonLabel> = state(app.wallet.send.ButtonLabel.Empty)
    val balanceLabelState: State<app.wallet.send.ButtonLabel> = state(app.wallet.send.ButtonLabel.Empty)
    val errorLabelState: State<app.wallet.send.ButtonLabel> = state(app.wallet.send.ButtonLabel.Empty)

    /** The amount in the coin: [amountInput], under the name the send-all step writes it by. */
    val cryptoInput: InputControl get() = amountInput

    /** The amount in the fiat currency. */
    val fiatInput: InputControl = inputControl()

    /** An alert to show (the ADA send-all one). */
    val alertCommand: Command<app.alert.AlertRequest> = command()
    val noticeState: State<Notice> = state()
    val refreshRelay: PublishRelay<Unit> = PublishRelay.create()

    /** A fee refresh asked for (app.cylevan.RequestDispatcher kind 10): true loads again through [refreshRelay]. */
    val feeRefreshRequested: Consumer<Boolean> = Consumer { if (it) refreshRelay.accept(Unit) }
    val stateListRelay: BehaviorRelay<List<SendMessage>> = BehaviorRelay.createDefault(emptyList())
    // The message under the amount (MessagesObserver) and the URLs opened from it (UrlObserver).
    val messageRelay: PublishRelay<app.result.FieldMessage> = PublishRelay.create()
    val uiEventRelay: PublishRelay<app.event.UiEvent> = PublishRelay.create()
    /** [uiEventRelay] under the name the fee-list step (ListConsumer) posts the confirm event to. */
    val eventSubject: PublishRelay<app.event.UiEvent> get() = uiEventRelay
    /** Fires when the fee tip is to be shown (ListConsumer, before the fees are stored). */
    val tipVisibleSubject: PublishRelay<Unit> = PublishRelay.create()
    /** The store holding the recipient's address text (DataAddressObserver puts a resolved address there). */
    val addressHolder: SendStore get() = sendStore
    /* The labels of the fee row's buttons: its error, its loading, the fee and the fee's caption (Empty hides one). */
    val feeErrorRelay: BehaviorRelay<app.wallet.send.ButtonLabel> = BehaviorRelay.createDefault(app.wallet.send.ButtonLabel.Empty)
    val feeLoadingRelay: BehaviorRelay<app.wallet.send.ButtonLabel> = BehaviorRelay.createDefault(app.wallet.send.ButtonLabel.Empty)
    val feeRelay: BehaviorRelay<app.wallet.send.ButtonLabel> = BehaviorRelay.createDefault(app.wallet.send.ButtonLabel.Empty)
    val feeLabelRelay: BehaviorRelay<app.wallet.send.ButtonLabel> = BehaviorRelay.createDefault(app.wallet.send.ButtonLabel.Empty)
    /** The amount field's fiat text and coin amount, made on first use: a new typed amount puts the quote's fiat text (ResetOnUpdateConsumer) or coin amount (ResetOnUpdateConsumer2) there. */
    val feeTextRelay: Lazy<BehaviorRelay<String>> = lazy { BehaviorRelay.createDefault("") }
    val balanceTextRelay: Lazy<BehaviorRelay<BigDecimal>> = lazy { BehaviorRelay.createDefault(BigDecimal.ZERO) }

    // Connection problems only raise the connection flag; anything else is shown as an error message.
    fun handleError(error: Throwable) {
        // NoConnectionException, UnknownHostException and ConnectException all count as being
        // offline. Only these set the connection flag; every other error type adds a generic error
        // message to the list.
        if (error !is NoConnectionException && error !is UnknownHostException && error !is ConnectException) {
            showMessage(SendMessage.Error(resources.getString(2131951912), resources.getString(2131951759)))
        } else {
            updateState(connectionErrorState, true)
        }
    }

    fun reloadWallet() {
        // Any earlier reload is disposed first, so only one wallet load can call back into the
        // presenter at a time.
        walletSubscription?.dispose()
        // firstOrError reads the current wallet once and completes. It signals an error if the
        // store completes before any wallet arrives.
        walletSubscription = sendStore.wallet.hide()
            .firstOrError()
            .doOnSuccess(WalletBalanceConsumer(this))
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(WalletReloadConsumer(this), WalletLoadErrorConsumer(this, 8))
    }

    /** Loads [wallet]'s details again (app.exchange4.WalletObserver, on a newly emitted wallet): [refreshWalletInfo]. */
    fun reloadForWallet(wallet: Wallet) = refreshWalletInfo(wallet)

    fun refreshWalletInfo(wallet: Wallet) {
        // Cancels a wallet-info load that is still running, so a late result for an older wallet
        // cannot overwrite the newer one.
        selectionDisposable?.dispose()
        selectionDisposable = walletInfoLoader.load(wallet)
            .map(WalletInfoMapping.result)
            .applySchedulers()
            .subscribe(WalletDetailsConsumer(this, 10), WalletInfoErrorLogger)
    }

    fun selectWallet(wallet: Wallet) {
        // Info messages belong to the previous selection and are dropped before the new wallet is
        // stored.
        stateListRelay.accept((stateListRelay.value ?: emptyList()).filter { it !is SendMessage.Info })
        sendStore.recipientData.accept(OptionalValue(null))
        // The previous wallet has to be read before accept replaces it, or the comparison below
        // would always see the new wallet.
        val previousWallet = sendStore.wallet.value
        sendStore.wallet.accept(wallet)
        // Switching to a different wallet clears everything entered for the previous one.
        if (previousWallet != null && !previousWallet.isSame(wallet)) {
            eventRelay.accept(emptyList())
            sendStore.addressText.accept("")
            updateState(amountInput.text, "")
            updateState(feeInput.text, "")
            updateState(addressInput.text, "")
            sendStore.amount.accept(BigDecimal.ZERO)
            updateState(amountErrorState, FieldState.None)
            updateState(addressErrorState, FieldState.None)
            updateState(feeErrorState, FieldState.None)
            updateState(memoErrorState, FieldState.None)
        }
        // Token wallets get a text notice; every other wallet hides the notice.
        val notice = if (wallet is TokenWallet) {
            Notice(
                Notice.Type.Text(
                    stringProvider.resources.getString(2131952403),
                    stringProvider.resources.getString(2131952404)
                )
            )
        } else {
            Notice(Notice.Type.Hidden)
        }
        updateState(noticeState, notice)
        // A wallet that needs a warning only gets the warning message. Otherwise old warnings are
        // removed and a refresh is triggered through refreshRelay.
        if (walletPolicy.needsWarning(wallet)) {
            showMessage(SendMessage.Warning(String.format(resources.getString(2131951916), wallet.displayName())))
        } else {
            stateListRelay.accept((stateListRelay.value ?: emptyList()).filter { it !is SendMessage.Warning })
            refreshRelay.accept(Unit)
        }
        // The old balance chain is disposed so that balances from the previous wallet stop
        // arriving.
        balanceSubscription?.dispose()
        balanceSubscription = sendStore.balance()
            .distinctUntilChanged(BalanceKey)
            .switchMap(BalanceMapper(this, 13))
            .filter(BalanceFilter(this, 11))
            .subscribe(BalanceConsumer(this, 3), BalanceErrorLogger)
    }

    // The newest message goes to the front of the list.
    fun showMessage(item: SendMessage) {
        val messages = stateListRelay.value
        // Prepends the item, so index 0 is always the newest message. A null relay value is
        // treated as an empty list.
        stateListRelay.accept(listOf(item) + (messages ?: emptyList()))
    }

    /** [showMessage] for a status line (a notice or a node error) under the name the address and validation checks add it by (FormatErrorObserver, ValidationResultObserver). */
    fun addState(message: app.wallet.send.StatusMessage) = showMessage(message)

    /** The streams this model runs until it is destroyed (its untilDestroy), under the name the fee refresh adds its own to (ErrorEventObserver). */
    val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable get() = untilDestroy

    override fun onBind() {
        val balanceTickObservable = sendStore.balance().map(BalanceTick)
        val walletObservable = sendStore.wallet.hide()
        // combineLatest emits nothing until both the balance and a wallet have emitted at least
        // once.
        val walletBalanceObservable =
            Observable.combineLatest(balanceTickObservable, walletObservable, WalletCombiner)

        // switchMap drops the pricing work for an older wallet/balance pair when a newer pair
        // arrives.
        val pricedObservable = walletBalanceObservable
            .switchMap(WalletBalanceMapper(this, 7))
            .observeOnUi()

        val disposable = pricedObservable.subscribe(WalletBalanceConsumer(this), BalanceStreamErrorLogger)
        untilUnbind.add(disposable)

        // Loading events pass through distinctUntilChanged, so repeating the same loading state
        // does not restart LoadingSwitch.
        untilUnbind.add(
            loadingCommand.events
                .switchMap(LoadingMapper(this, 12))
                .distinctUntilChanged(LoadingKey)
                .switchMap(LoadingSwitch(this))
                .subscribeOnIo()
                .observeOnUi()
                .subscribe(LoadingConsumer(this), SubscriptionErrors.loading)
        )
        // switchMapSingle disposes the computation for superseded text, so only the latest amount
        // text reaches AmountConsumer.
        untilUnbind.add(
            relayOf(amountInput.textChanges)
                .switchMapSingle(AmountMapper(this))
                .subscribeOnIo()
                .observeOnUi()
                .subscribe(AmountConsumer(this), AmountErrorLogger)
        )
        untilUnbind.add(
            relayOf(feeInput.textChanges)
                .switchMapSingle(FeeInputMapper(this))
                .subscribeOnIo()
                .observeOnUi()
                .subscribe(FeeInputConsumer(this), FeeInputErrorLogger)
        )
        untilUnbind.add(
            relayOf(addressInput.textChanges)
                .doOnNext(AddressTextHandler(this, 9))
                .subscribe(AddressConsumer(this), AddressInputErrorLogger)
        )
        untilUnbind.add(
            sendStore.wallet.observeOnUi().subscribe(StateRefreshConsumer(this), WalletErrors.selection)
        )
        untilUnbind.add(
            sendStore.wallet.observeOnUi().subscribe(WalletTitleConsumer(this, 9), WalletTitleErrorLogger)
        )
        untilUnbind.add(
            relayOf(recipientsAction)
                .switchMapSingle(RecipientsMapper(this, 20))
                .observeOnUi()
                .subscribe(RecipientsConsumer(this), RecipientsErrorLogger)
        )
        untilUnbind.add(
            walletPolicy.changes().applySchedulers().subscribe(PolicyConsumer(this), PolicyErrorLogger)
        )
        untilUnbind.add(
            relayOf(selectAction)
                .switchMap(SelectionMapper(this, FeeSelector(this, 6), 1))
                .observeOnUi()
                .subscribe(SelectionConsumer(this, 4), SelectionErrorLogger)
        )
        untilUnbind.add(
            relayOf(copyAction).observeOnUi().subscribe(CopyConsumer(this, 17), CopyErrorLogger)
        )
        untilUnbind.add(
            relayOf(sendAction).hide()
                .switchMapSingle(SendMapper(this, 9))
                .subscribe(SendConsumer(this), SendErrorConsumer(this, 11))
        )
        untilUnbind.add(
            noticeState.observe().hide().subscribe(
                { notice -> sendCommand(noticeCommand, notice.type) },
                PriceErrorLogger
            )
        )
        // The current memo text is emitted first, then every change to it.
        untilUnbind.add(
            relayOf(memoInput.textChanges).hide()
                .startWith(memoInput.text.observe().firstOrError())
                .subscribe(
                    { text ->
                        if (text.isEmpty()) {
                            // An empty memo is stored as an absent value, not as an empty string.
                            sendStore.memo.accept(OptionalValue(null))
                        } else {
                            sendStore.memo.accept(OptionalValue(text))
                        }
                        // Any edit to the memo clears the memo error.
                        updateState(memoErrorState, FieldState.None)
                    },
                    AddressErrorLogger
                )
        )
        // Each new amount recomputes the fee from the balance, wallet and fee level taken at that
        // moment. switchMap discards a calculation for an older amount.
        untilUnbind.add(
            sendStore.amount
                .switchMap { amount ->
                    Single.zip(
                        sendStore.balance().firstOrError(),
                        sendStore.wallet.firstOrError(),
                        sendStore.feeLevel.firstOrError(),
                        FeeCalculator(this, amount)
                    ).toObservable()
                }
                .observeOnUi()
                .subscribe(
                    { fee ->
                        val option = fee.value
                        // A null result leaves the previously selected fee and fee amount
                        // unchanged.
                        if (option != null) {
                            sendStore.selectFee(option)
                            sendStore.feeAmount.accept(option.amount())
                        }
                    },
                    FeeErrorLogger
                )
        )
    }

    override fun onCreate() {
        // requireNotNull fails inside rxSingle when no walletId was given. The failure goes to
        // InitErrorLogger and no wallet is selected.
        selectionDisposable = rxSingle { nameResolver.findWallet(requireNotNull(screenArgs.walletId)) }
            .toMaybe()
            .flatMap { walletInfoLoader.load(it) }
            .map(WalletUnwrapper)
            .applySchedulers()
            .subscribe(
                { item -> selectWallet(item) },
                InitErrorLogger
            )
        untilDestroy.add(
            relayOf(exchangeAction)
                .switchMap(ExchangeMapper(this, 10))
                .subscribe(ExchangeConsumer(this, 13), ExchangeErrorLogger)
        )
        untilDestroy.add(
            relayOf(closeAction).observeOnUi().subscribe(CloseConsumer(this), CloseErrorLogger)
        )
        untilDestroy.add(
            relayOf(scanResultAction).hide()
                .doOnNext(ScanResultHandler(this, 12))
                .observeOnUi()
                .subscribe(ScanResultConsumer(this), ScanResultErrorLogger)
        )
        untilDestroy.add(
            relayOf(helpAction).subscribe(HelpConsumer(this, 7), HelpErrorLogger)
        )
        // Made once with the model and tied to untilDestroy, so a rebound view adds no second chain
        // and navigation still running survives an unbind of the view.
        untilDestroy.add(
            relayOf(openAction)
                .switchMap(OpenScreenMapper(3, this, ScreenOpener(router, 1)))
                .switchMap(WalletInfoMapper(walletInfoLoader, 11))
                .subscribeOnIo()
                .observeOnUi()
                .subscribe(NavigationConsumer(this), SubscriptionErrors.navigation)
        )
        // One subscription to refreshRelay for the model's life, so a refresh runs once and one
        // asked for while the view is away still runs.
        untilDestroy.add(
            refreshRelay.hide()
                .switchMapSingle(RefreshMapper(this, 14))
                .observeOnUi()
                .subscribeOnIo()
                .subscribe(RefreshConsumer(this), RefreshErrorLogger)
        )
        untilDestroy.add(
            stateListRelay.hide()
                .doOnNext(StateRefreshConsumer(this))
                .observeOnUi()
                .subscribeOnIo()
                .subscribe(MessagesConsumer(this), WalletErrors.messages)
        )
    }

    /**
     * walletSubscription and balanceSubscription are disposed but keep their references. Disposing
     * them again is harmless.
     */
    override fun onDestroy() {
        selectionDisposable?.dispose()
        walletSubscription?.dispose()
        selectionDisposable = null
        balanceSubscription?.dispose()
        exchangeSimpleChain?.dispose()
        exchangeSimpleChain = null
    }

    companion object {
        /** [handleError] in the static form app.analytics.MultiActionHandler (kind 8) calls it by. */
        @JvmStatic
        fun handleError(presenter: AmountSendPresenter, error: Throwable) = presenter.handleError(error)

        /** The wallet loaded again (the retry, app.di2.PipelineFunction kind 13). */
        @JvmStatic
        fun observeWallets(presenter: AmountSendPresenter) = presenter.reloadWallet()

        /** [selectWallet] in the static form app.wallet.AmountPolicy kind 10 calls it by (a wallet picked for the send). */
        @JvmStatic
        fun onWalletSelected(presenter: AmountSendPresenter, wallet: Wallet) = presenter.selectWallet(wallet)
    }

    class WalletInfoConsumer(
        private val presenter: AmountSendPresenter
    ) : Consumer<Unit> {

        override fun accept(o: Unit) {
            with(presenter) {
                updateState(amountErrorState, FieldState.None)
                updateState(addressErrorState, FieldState.None)
                updateState(feeErrorState, FieldState.None)
                updateState(memoErrorState, FieldState.None)

                // This requires a wallet to be selected; requireNotNull throws if none is.
                val assetId = requireNotNull(sendStore.wallet.value).assetId()
                val networkId = requireNotNull(sendStore.wallet.value).networkId()

                sendCommand(routerCommand, Screen.WalletDetails(networkId, assetId))
            }
        }
    }

    class FeeSelectedConsumer(
        private val presenter: AmountSendPresenter
    ) : Consumer<FeeOption> {

        override fun accept(o: FeeOption) {
            updateState(presenter.feeErrorState, FieldState.None)
            // The fee amount is pushed before the option is selected, so anything reacting to the
            // selection already sees the new amount.
            presenter.sendStore.feeAmount.accept(o.amount())
            presenter.sendStore.selectFee(o)
        }
    }

    object PriceErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

    object AddressErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

    object FeeErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

    object WalletUnwrapper : Function<OptionalValue<Wallet>, Wallet> {
        override fun apply(o: OptionalValue<Wallet>): Wallet {
            // Throws when the value is absent. The error then reaches the subscriber's error
            // consumer instead of selectWallet.
            return o.value!!
        }
    }

    object InitErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

    class WalletFeeMapper(
        private val presenter: AmountSendPresenter
    ) : Function<Unit, Single<*>> {

        override fun apply(o: Unit): Single<*> {
            return presenter.sendStore.wallet.firstOrError().flatMap(FeeSingleMapper(presenter))
        }
    }

    /** A tap's wallet read (app.cylevan.ViewActionMapper kind 6): the current wallet once, shown in the header (as [reloadWallet] does). */
    class WalletBalanceFlow(private val presenter: AmountSendPresenter) : Function<Any, Single<Wallet>> {
        override fun apply(o: Any): Single<Wallet> = presenter.sendStore.wallet.firstOrError().doOnSuccess(WalletBalanceConsumer(presenter))
    }

    class LoadingStopConsumer(
        private val presenter: AmountSendPresenter
    ) : Consumer<Unit> {

        override fun accept(o: Unit) {
            // Always ends loading, whatever value was emitted.
            sendCommand(presenter.loadingCommand, false)
        }
    }

    class LoadingStateConsumer(
        private val presenter: AmountSendPresenter
    ) : Consumer<Boolean> {

        override fun accept(o: Boolean) {
            sendCommand(presenter.loadingCommand, o)
        }
    }

    class ResultStateConsumer(
        private val presenter: AmountSendPresenter
    ) : Consumer<RequestState<*>> {

        override fun accept(o: RequestState<*>) {
            // Only a completed request clears error messages and reloads the wallet; any other
            // status changes nothing.
            if (o.status is RequestState.Status.Completed) {
                with(presenter) {
                    stateListRelay.accept(
                        (stateListRelay.value ?: emptyList()).filter { it !is SendMessage.Error }
                    )
                    reloadWallet()
                }
            }
        }
    }
}
