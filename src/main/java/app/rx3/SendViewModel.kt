/*
 * Drives a send confirmation screen with RxJava. The first values of feeRepository's wallet,
 * amount, address, memo and fee flows are zipped into a SendState and pushed into resultRelay.
 * From there each result is routed to the error, success or ready state the view renders. onStart
 * reacts to the first result and to filtered results. onResume builds the initial ready state,
 * wires the asset, amount and confirm actions, and starts a one-shot fee check. Confirming runs a
 * chain of mappers, including SendTransactionMapper with a SendTxCreatedTracker, and delivers the
 * outcome on the main thread.
 */
package app.rx3

import app.analytics.SendCryptoTracker
import app.bundle.observeOnMain
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIo
import app.commands.ResultFlatMapper
import common.Optional as OptionalValue
import app.contacts.AnalyticsParamProvider
import app.base.BasePresenter
import app.alerts2.Fee
import app.event.WalletSendEvent
import app.exchange4.SendState as SendFlowRepository
import app.fees.FeeLevel
import app.flows.FeeMapper
import app.flows.SendClickHandler
import app.flows.SendRequestMapper
import app.flows.SendResultMapper
import app.handlers.RecipientInputHandler
import app.inputs.AmountInputMapper
import app.listeners.ResultConsumer
import app.mappers.AssetSelectionMapper
import app.params.SendParamsMapper
import me.dmdev.rxpm.DiffStrategy
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import app.pm.observable
import app.pm.send
import me.dmdev.rxpm.state
import app.pm.update
import app.relays.StateHolder
import app.validation.AddressValidator
import app.wallet.balance.FeeEstimator
import app.wallet.balance.ModuleRegistry
import app.wallet.sync.SyncStateFactory
import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.SyncManager as WalletRepository
import app.zippers.FeeZipper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import resources.ResourcesRepository
import app.support.ConfirmRepository
import app.email.EmailProvider

/**
 * feeRepository and assetParamsSource are already read during construction, by the amountProps and
 * supportRequest initializers.
 */
class SendViewModel(
    override val analytics: SendCryptoTracker,
    val feeRepository: SendFlowRepository,
    val assetRepository: SyncStateFactory,
    override val walletRepository: WalletRepository,
    val sendRepository: TransactionShareUseCase,
    val priceFeed: ModuleRegistry,
    val assetParamsSource: Wrapper,
    val addressValidator: AddressValidator,
    override val contactRepository: AnalyticsParamProvider,
    val balanceRepository: FeeEstimator,
) : BasePresenter(), SendConfirmModel {
    /**
     * ResultForwarder and observeFeeSelection write here. The onStart subscriptions and the
     * routing subscription in onResume read from here.
     */
    val resultRelay = StateHolder<SendState>()
    /**
     * observeFeeSelection applies its result only while this holds a live subscription, and onStop
     * disposes it.
     */
    var sendDisposable: LambdaObserver<*>? = null
    /** The pending confirm click's subscription; a new click drops it (DispatchingHandler kind 12). */
    var clickEventDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    val amountInput = action<Unit>(null)
    val feeSelection = action<Unit>(null)
    val assetSelection = action<Unit>(null)
    val recipientInput = action(RecipientInputHandler(this, 5))
    /**
     * With EQUALITY an update equal to the current value is not re-emitted, so repeated Unit
     * updates after the first are dropped.
     */
    val amountSubject = state<Unit>(diffStrategy = DiffStrategy.EQUALITY)
    val errorStateSubject = state<SendState.ErrorState>()
    val successStateSubject = state<SendState.SuccessState>()
    val readyStateSubject = state<SendState.ReadyState>()
    val loadingSubject = command<Unit>()
    /**
     * observeFeeSelection passes this to reset before it starts its fee check.
     */
    val feeSubject = command<Long>()

    /** The strings the sheet's rows are built with (held by [assetParamsSource]). */
    override val resources: ResourcesRepository get() = assetParamsSource.value

    /** The support email that Support on the sent sheet asks for. */
    val supportRequest = ConfirmRepository(EmailProvider(resources))

    /**
     * The first subscription takes only the first SendState the relay emits, of any subtype, and
     * hands it to ResultFlatMapper. It stays pending until the relay emits.
     */
    override fun onStart() {
        val relay = resultRelay
        startDisposables.add(
            relay.hide().firstOrError().flatMap(ResultFlatMapper(this, 14))
                .subscribe(ResultSuccessConsumer(this), ResultErrorConsumer),
        )
        startDisposables.add(relay.filter(ResultFilter).subscribe(ResultConsumer(this, 9)))
    }

    /**
     * Builds the initial ready state without a fee override, so the repository's amount state is
     * used, and forwards it into the relay. If any zipped input fails, the error is printed and
     * nothing is forwarded.
     */
    override fun onResume() {
        val relay = resultRelay
        resumeDisposables.add(
            createSendStreams(null).observeOnMainSingle().subscribe(
                ResultForwarder(relay),
                ExceptionLogger,
            ),
        )
        // Routes each result to the state that renders it.
        resumeDisposables.add(
            relay.hide().observeOnMain().subscribe(
                { state ->
                    when (state) {
                        is SendState.ErrorState -> errorStateSubject.update(state)
                        is SendState.SuccessState -> successStateSubject.update(state)
                        is SendState.ReadyState -> readyStateSubject.update(state)
                    }
                },
                ErrorLogger,
            ),
        )
        resumeDisposables.add(
            assetSelection.observable().flatMapSingle(AssetSelectionMapper(this, 9)).observeOnMain()
                .subscribe(AssetSelectionConsumer(this)),
        )
        // Confirm pipeline: SendClickHandler runs on each click before any mapping, then four
        // Single steps run in order for that click. Results arrive on the main thread, and any
        // error ends this subscription through SendErrorConsumer.
        resumeDisposables.add(
            feeSelection.observable()
                .doOnNext(SendClickHandler(this, 12))
                .flatMapSingle(SendParamsMapper(this, 13))
                .flatMapSingle(SendRequestMapper(this, 18))
                .flatMapSingle(SendTransactionMapper(this, SendTxCreatedTracker(this)))
                .flatMapSingle(SendResultMapper(this, 13))
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(SendCompletionConsumer(this), SendErrorConsumer),
        )
        // Each amount input goes through AmountInputMapper; an error ends this subscription
        // through AmountErrorConsumer.
        resumeDisposables.add(
            amountInput.observable().flatMapSingle(AmountInputMapper(this, 9))
                .subscribe(AmountConsumer(this), AmountErrorConsumer),
        )
        observeFeeSelection()
    }

    override fun onStop() {
        // Once this is disposed, observeFeeSelection drops any result that arrives afterwards,
        // because it checks isDisposed.
        sendDisposable?.dispose()
    }

    /**
     * Reads the current wallet, selected fee and amount once. FeeExtractor throws if no fee is
     * selected. FeeZipper returns a Single, which merge flattens, so at most one fee reaches the
     * filter and the ready state is rebuilt with it.
     */
    fun observeFeeSelection() {
        reset(feeSubject)
        val repository = feeRepository
        // Rebuilds the ready state only when the zipped inputs resolve to an optimal fee.
        resumeDisposables.add(
            Single.merge(
                Single.zip(
                    repository.walletFlow.firstOrError(),
                    repository.selectedFeeFlow.firstOrError().map(FeeExtractor),
                    repository.amountFlow.firstOrError(),
                    FeeZipper(this, 5),
                ),
            )
                .filter { isOptimalFee(it) }
                .flatMapSingle { fee -> createSendStreams(fee).map(FeePairMapper(fee)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (readyState, fee) ->
                    val disposable = sendDisposable
                    // If sendDisposable is null or disposed, the computed ready state and fee are
                    // discarded.
                    if (disposable != null && !disposable.isDisposed) {
                        // The fee is selected before the state is published, so the repository
                        // already holds it when relay subscribers react.
                        feeRepository.selectFee(fee)
                        resultRelay.accept(readyState)
                    }
                }, ThrowableLogger),
        )
    }

    companion object {
        @JvmStatic
        fun isOptimalFee(fee: Fee): Boolean = fee is Fee.GasFee && fee.level == FeeLevel.OPTIMAL
    }

    /**
     * Emits one SendState once all six inputs have a value. It errors if any input errors or
     * completes empty. A non-null fee's estimate replaces the repository's amount state as the
     * calculation source.
     */
    fun createSendStreams(fee: Fee?): Single<SendState> {
        val repository = feeRepository
        val assetParams = repository.walletFlow.firstOrError()
        val amounts = repository.amountFlow.firstOrError()
        val assetParamsUpdates = repository.walletFlow
        // The given fee's calculation wins over the repository's current one.
        val calculations =
            if (fee != null) {
                Observable.just(fee.estimate)
            } else {
                repository.amountState.hide()
            }
        val balances = calculations.map(AssetBalanceMapper)
        // An absent selected fee throws here and fails prepared, and with it the whole zip.
        val selectedFees = repository.selectedFeeFlow.hide().map(OptionalFeeExtractor)
        // prepare gets the live walletFlow, not only its first value, together with the balance
        // and fee streams.
        val prepared = assetRepository.prepare(assetParamsUpdates, balances, selectedFees)
        val address = repository.address.hide().firstOrError()
        val feeValue = repository.selectedFeeFlow.firstOrError().map(FeeMapper(this, 11))
        val memo = repository.memo.hide().firstOrError()
        // ReadyStateZipper receives the six values in this argument order.
        return Single.zip(
            assetParams,
            amounts,
            prepared,
            address,
            feeValue,
            memo,
            ReadyStateZipper(this),
        )
    }

    class SelectedFeeResolver(val fallbackFee: Fee?, val viewModel: SendViewModel) :
        Function<List<Fee>, Fee> {
        /**
         * For a list holding a non-optimal fee and then an optimal one, the optimal fee wins. An
         * empty list, or one with no optimal fee, falls back to fallbackFee, and a null fallback
         * throws NullPointerException.
         */
        override fun apply(feeList: List<Fee>): Fee = feeList.find { fee -> isOptimalFee(fee) } ?: fallbackFee!!
    }

    object FeeExtractor : Function<OptionalValue<Fee>, Fee> {
        /**
         * An absent value throws NullPointerException, which fails the zipped Single in
         * observeFeeSelection.
         */
        override fun apply(it: OptionalValue<Fee>) = it.value!!
    }

    class SendEventConsumer(val viewModel: SendViewModel) : Consumer<Unit> {
        override fun accept(t: Unit) {
            viewModel.uiEvents.send(WalletSendEvent.SendSuccessEvent)
        }
    }

    class ResultForwarder(val relay: StateHolder<SendState>) : Consumer<SendState> {
        override fun accept(t: SendState) {
            relay.accept(t)
        }
    }

    /**
     * These loggers only print the stack trace; by then the failing stream has ended, and nothing
     * reaches the UI.
     */
    object ExceptionLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    object ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    /** The sent transfer's share inputs, each read once (app.navigation.ConsumerFunction kind 9 zips them for TorchEnableTask). */
    val amountProps = AmountProps(feeRepository)
}
