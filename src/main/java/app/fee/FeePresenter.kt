package app.fee

import app.alerts2.Fee
import app.balance.FeeListCombiner
import app.base.BasePresenter
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import app.core.BindingHelper
import app.core.EventObserver
import app.core.FlowCollector2
import app.handlers.DispatchHandler
import app.wallet.balance.FeeEstimator
import app.external.ExternalWallet
import app.wallet.sync.MultiCoinTransactionFactory
import app.fee4.FeeAmount
import app.fee4.CalculationResult as FeeResult
import app.feeonly.FeeOnlyWallet
import app.cylevan.ActionHandler
import app.cylevan.DispatchingHandler as LoadingHandler
import app.level.FeeLevel
import app.observable.ObservableSingleMapper
import app.observable.ObservableWrapper
import app.relay.StateHolder
import app.resources.ResourcesRepository
import app.exchange4.SendState
import app.state.ScreenState
import app.rx.ObservableUtil as RelayObservables
import app.token.TokenWallet
import app.util.ObservableUtil
import app.wallet10.Wallet
import app.wallets.WalletsRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

abstract class FeePresenter(
    val calculator: StatusLabelFormatter,
    val resources: ResourcesRepository,
    val tracker: WalletsRepository,
    val networkSettings: MultiCoinTransactionFactory,
    val feeRepository: SendState,
    val gasProvider: FeeEstimator,
    ) : BasePresenter() {

    /** The screen model this fee model was opened inside, if any; the fee sheet's button hands the amount step back to it (app.navbar.NavToggleListener kind 1). */
    var parentViewModel: me.dmdev.rxpm.PresentationModel? = null

    val feeState = BindingHelper.action(this, null)
    /**
     * Each state gets its own handler; those with null have no handler attached.
     */
    @JvmField val selectedFeeState = BindingHelper.action(this, MultiActionHandler(this, 0))
    val feeEvents = EventObserver.command(this)

    @JvmField val balanceState = BindingHelper.action(this, MultiEventHandler(this, 0))
    val insufficientState = BindingHelper.action(this, ActionDispatcher2(this, 0))
    val amountState = BindingHelper.action(this, TransferDispatcher(this, 0))

    val walletEvents = EventObserver.command(this)
    /** The chosen fee leaving the screen (app.navigation.ActionDispatcher kind 2: a FeeDetailsContract.FeeEvent). */
    val transactionFeeMapper = EventObserver.command(this)
    val loadingEvents = EventObserver.command(this)

    val feeErrorState = FlowCollector2.state(this)
    /**
     * Custom-fee state starts true and send-enabled starts false until the first check runs.
     */
    val customFeeState = FlowCollector2.state(this, true)
    val sendEnabledState = FlowCollector2.state(this, false)

    /** The back button of the fee screen (FeeScreenFragment): closes the screen. */
    val closeClicks = BindingHelper.action(this) { clicks ->
        @Suppress("UNCHECKED_CAST")
        (clicks as io.reactivex.rxjava3.core.Observable<Any>).doOnNext { uiEvents.accept(app.event.UiEvent.Back) }
    }

    /** A preset row picked on the fee screen (FeeClickHandler kind 0): the same fee-row choice as balanceState. */
    val feeSelections get() = balanceState

    /** The resources under the name the custom-fee check (app.fee2.FeeValidator) reads its messages from. */
    val feeRepository2: ResourcesRepository get() = resources

    /** The send form's state under the names the fee check's inputs (app.fee2.WalletBalanceMapper) read it by. */
    val sendState: SendState get() = feeRepository
    val feeStore: SendState get() = feeRepository
    /** The transaction factory that builds a send with a chosen fee (app.fee2.TransferSendFunction). */
    val feeFlow: MultiCoinTransactionFactory get() = networkSettings
    /** The same factory as the estimate of a fee for the wallet, amount and send mode (WalletTransferFunction). */
    val feeEstimator: MultiCoinTransactionFactory get() = networkSettings
    /** The fee estimator under the name the send's fee function (app.wallet.send2.WalletTransactionSender) reads it by. */
    val feeCallbacks: FeeEstimator get() = gasProvider

    val walletSubject = StateHolder<Fee>()

    /** Where the send's wallet is loaded for its balance (app.tasks.BalanceRequestHandler): the wallet repository. */
    val walletSource: WalletsRepository get() = tracker
    /**
     * Loading starts true so the screen shows loading before any fee arrives.
     */
    val loadingSubject = StateHolder.createDefault(true)
    /** The fee last chosen on the screen (FeeOtpConsumer publishes it before the wallet subject gets it). */
    val currentFee = StateHolder<Fee>()

    final override fun onBind() {
        val walletFlow = feeRepository.walletFlow
        // LATEST keeps only the newest item when the downstream is slower, dropping intermediate
        // wallets and fees.
        val backpressure = BackpressureStrategy.LATEST
        val deferred = walletFlow.toFlowable(backpressure)
        val flow = walletSubject.toFlowable(backpressure)
        val baseFeeSource = loadFees()
        val source = baseFeeSource.toFlowable()
        // Rebuilds the fee rows whenever the wallet, selected fee or fee list changes; nothing is
        // emitted until all three have a value.
        val combined = Flowable.combineLatest(deferred, flow, source, FeeRowsBuilder<Wallet, Fee, List<Fee>, List<*>>(this))
        val mapped = combined.subscribeOnIo()
        val observed = mapped.observeOnMain()
        // Errors only print a stack trace and end this stream.
        val disposable = observed.subscribe(DispatchHandler(this, 3), StackTraceLogger.instance)
        // Tied to bindDisposables, so the stream lives only while bound.
        bindDisposables.add(disposable)
    }

    final override fun onCreate() {
        val repository = feeRepository
        // Empty transaction values are skipped before the handler sees them.
        val filtered = repository.dataAddressFlow.filter(NonNullPredicate.instance)
        val single = ObservableWrapper(filtered).subscribeOnIo().observeOnMain()
        val handler = ActionHandler(this, 1)
        val consumer = ThrowableSink.instance
        val disposable = single.subscribe(handler, consumer)
        disposables.add(disposable)

        val walletObservable = repository.walletFlow.subscribeOnIo().observeOnMain()
        // The loading event is true only for an ExternalWallet.
        val callback = Consumer<Wallet> { wallet ->
            loadingEvents.accept(wallet is ExternalWallet)
        }
        // Errors from the wallet stream are dropped without notice.
        val disposable2 = walletObservable.subscribe(callback, Consumer<Throwable> { })
        disposables.add(disposable2)
        observeFeeChanges()

        val loadingObservable = (
            loadingSubject.switchMap(LoadingSwitch(this, 0)).subscribeOnIo()
        ).observeOnMain()
        val handler3 = LoadingHandler(this, 1)
        val consumer3 = ErrorConsumer.instance
        val disposable3 = loadingObservable.subscribe(handler3, consumer3)
        disposables.add(disposable3)
    }

    open fun estimateFee(fee: Fee): Single<Fee> {
        val repository = feeRepository
        val walletSingle = ObservableWrapper(repository.walletFlow)
        val amountSingle = ObservableWrapper(repository.amountFlow)
        val settings = repository.dataAddressState
        val settingsFlow = RelayObservables.observe(settings, settings)
        // Merge flattens the single of a single produced by the combiner into one fee result.
        return Single.merge(
            Single.zip(walletSingle, amountSingle, ObservableWrapper(settingsFlow), FeeEstimateCombiner(this, fee))
        )
    }

    open fun loadFees(): Single<List<Fee>> {
        val repository = feeRepository
        val walletSingle = ObservableWrapper(repository.walletFlow)
        val fees = repository.fees
        val feesSingle = ObservableUtil.firstValue(fees, fees)
        val amountSingle = ObservableWrapper(repository.amountFlow)
        // Merge flattens the nested single returned by the fee list combiner.
        return Single.merge(Single.zip(walletSingle, feesSingle, amountSingle, FeeListCombiner(this, 1)))
    }

    abstract fun feeSelectionHandler(): (Fee) -> Unit

    // Marks the error state when a required value of a custom fee is not set.
    fun validateCustomFee(fee: Fee) {
        val level = fee.level
        if (level == FeeLevel.CUSTOM) {
            val errorState = this.feeErrorState
            // Each fee type has its own required fields; a missing one sets the error state back
            // to Idle.
            when (fee) {
                is Fee.GasFee.EvmLegacyFee -> {
                    if (fee.gasPrice == Fee.UNSET || fee.gasLimit == Fee.UNSET) {
                        val contentState = ScreenState.Idle
                        errorState.accept(contentState)
                    }
                }
                is Fee.GasFee.EvmBaseFee -> {
                    if (fee.maxFee == Fee.UNSET || fee.priorityFee == Fee.UNSET || fee.gasLimit == Fee.UNSET) {
                        val contentState = ScreenState.Idle
                        errorState.accept(contentState)
                    }
                }
                is Fee.EthereumFee -> {
                    if (fee.gasPrice == Fee.UNSET || fee.gasLimit == Fee.UNSET) {
                        val contentState = ScreenState.Idle
                        errorState.accept(contentState)
                    }
                }
                is Fee.UtxoFee -> {
                    // Here -1 marks an unset fee per byte, unlike the Fee.UNSET used by gas fees.
                    if (fee.feePerByte == -1) {
                        val contentState = ScreenState.Idle
                        errorState.accept(contentState)
                    }
                }
                else -> {}
            }
        }
    }

    fun selectFee(fee: Fee) {
        // Despite its name, sendEnabledState is true when funds are insufficient, so selection
        // proceeds only when funds suffice.
        if (!(sendEnabledState.value as Boolean)) {
            val errorState = feeErrorState
            // Selection also needs the error state to be Content or Loading; Idle or Error blocks
            // it.
            if (errorState.value is ScreenState.Content ||
                errorState.value is ScreenState.Loading) {
                val update = feeSelectionHandler()

                update(fee)
            }
        }
    }

    // Sets sendEnabledState to true when the wallet balance does not cover what has to be paid.
    fun updateInsufficientFunds(wallet: Wallet, walletBalance: BigDecimal, fee: Fee, amount: BigDecimal) {
        val sendEnabledState = sendEnabledState

        when (wallet) {
            is TokenWallet, is ExternalWallet -> {
                val feeAmount = fee.cost.value as FeeAmount
                if (walletBalance < feeAmount.amount) {
                    sendEnabledState.accept(true)
                } else {
                    sendEnabledState.accept(false)
                }
            }
            is FeeOnlyWallet -> {
                val feeAmount = fee.cost.value as FeeAmount
                if (feeAmount.amount > walletBalance) {
                    sendEnabledState.accept(true)
                } else {
                    sendEnabledState.accept(false)
                }
            }
            else -> {
                // Native coins pay amount plus fee, e.g. 1.0 sent with 0.01 fee needs a balance of
                // at least 1.01.
                val feeAmount = fee.cost.value as FeeAmount
                val totalNeeded = amount.add(feeAmount.amount)
                // An unavailable fee always counts as insufficient, even when the balance covers
                // the total.
                if (walletBalance >= totalNeeded && fee.cost !is FeeResult.Unavailable) {
                    sendEnabledState.accept(false)
                } else {
                    sendEnabledState.accept(true)
                }
            }
        }
    }

    open fun observeFeeChanges() {
        val feeActions = feeState.observable
        // Each fee action rereads the current wallet and rebuilds the fee from it.
        val mapper = Function<Unit, Single<Fee>> {
            val walletSingle = ObservableWrapper(feeRepository.walletFlow)
            Single.wrap(walletSingle).flatMap(WalletFeeSource(this))
        }
        val observable = (
            ObservableSingleMapper(feeActions, mapper)
                .doOnError(StackTraceLogger.instance)
                .retry()
                .subscribeOnIo()
        ).observeOnMain()
        val consumer = Consumer<Fee> { fee ->
            selectFee(fee)
        }
        // Errors print a stack trace and the stream resubscribes, so later fee actions still arrive.
        val disposable = observable.subscribe(consumer, Consumer<Throwable> { })
        disposables.add(disposable)
    }


    /**
     * A fee edited on the screen (selectedFeeState, through FeeMapper): checked for unset custom values, then made the
     * chosen fee, which rebuilds the rows.
     */
    fun buildFeeState(fee: Fee): Fee {
        validateCustomFee(fee)
        walletSubject.accept(fee)
        return fee
    }
}
