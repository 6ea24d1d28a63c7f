package app.core

import app.analytics.AnalyticsParamProvider
import app.bundle.ReactiveStateUtil
import app.rx.ObservableUtil
import app.bundle.RelayObservables
import app.bundle.observeOnMainObservable
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoObservable
import app.bundle.subscribeOnIoSingle
import app.exchange.ExchangeHandler
import app.exchange.jalveno.ApproveAmountEntity
import app.exchange.jalveno.ApproveContractResult
import app.exchange.flow.ApproveExchangeUseCase
import app.navigation.ConsumerFunction
import app.navigation.SwapWalletFunction
import app.navigation.ViewActionHandler
import app.schedulers.SchedulersProvider
import app.swap.items.AccountAdapter
import app.util3.ResourcesRepository
import app.viewmodel2.SwapCalculator
import app.viewmodel2.SwapDependency
import app.wallet.BaseStateViewModel
import app.wallet.CombineStateFunction
import app.wallet.ConfigState
import common.ConfigState.EmptyResult
import common.ConfigState.Loading
import common.ConfigState.SwapIdle
import app.wallet.EventObserver
import app.wallet.Optional
import exchange.provider.AddressProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import com.jakewharton.rxrelay3.BehaviorRelay
import swap.StateHolder
import swap.SwapService
import swap.SwapViewModel
import app.list.LoadingItemModel
import me.dmdev.rxpm.state
import me.dmdev.rxpm.command
import app.exchange.screen.ApproveScreenState

/**
 * Screen state for approving an exchange, driven by the wallet, the processing state and the
 * approve entity held in the shared state holder.
 */
class ApproveExchangeViewModel(

    private val exchangeHandler: ExchangeHandler,
    private val swapViewModel: SwapViewModel,
    private val accountAdapter: AccountAdapter,
    private val approveExchangeUseCase: ApproveExchangeUseCase,
    val swapCalculator: SwapCalculator,
    private val addressProvider: AddressProvider,
    private val swapService: SwapService,
    private val stateHolder: StateHolder,

    val resourcesRepository: ResourcesRepository,
    private val dependency: SwapDependency,
    private val schedulers: SchedulersProvider,
    private val analyticsParamProvider: AnalyticsParamProvider,

    ) : BaseStateViewModel<ConfigState<ApproveContractResult>>(resourcesRepository, schedulers), app.exchange.dex.ApproveFeeProvider {

    /**
     * Number of retries taken after an EmptyResult; the result handler stops retrying once this
     * reaches two.
     */
    var retryCount: Int = 0

    var initDisposable: Disposable? = null

    /**
     * Ten-second countdown for the current retry; disposed before a new one starts so two
     * countdowns never run together.
     */
    var retryDisposable: Disposable? = null

    /**
     * Subscription to retry delay updates; disposed on SwapReady, SwapIdle, a new retry and
     * unsubscribe.
     */
    var pollDisposable: Disposable? = null

    init {
        // Registered at construction, so this view model receives events before subscribe is
        // called.
        EventObserver.register(this)
    }

    /**
     * Starts with an empty Optional so observers get a value at once, before any retry sets a
     * delay.
     */
    val retryDelaySubject: BehaviorRelay<Optional<Long>> = BehaviorRelay.createDefault(Optional(null))

    /** The screen's rows (amount, fee, button...), as the combined wallet, processing state and approve amount give them (app.navigation.ConsumerFunction kind 1). */
    val uiModelRelay = state<List<LoadingItemModel>>(emptyList())

    override fun subscribe() {
        super.subscribe()

        val source1 = SingleFlatMap(
            swapViewModel.observeWallet().firstOrError(),
            SwapWalletFunction(this, 1)
        )
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe(EventHandler(this, 0), ThrowableNoOpConsumer)

        // Added to the composite so the wallet subscription ends with the other subscriptions.
        compositeDisposable.add(source1)


        val source2 = swapViewModel.observeWallet().hide()
            .distinctUntilChanged()

        val source3 = ReactiveStateUtil.observeDistinct(
            processingState, processingState
        )

        val source4 = RelayObservables.observe(
            stateHolder.approveEntity, stateHolder.approveEntity
        )

        // combineLatest emits only after each of the three sources has emitted at least once, then
        // again on any change.
        val source = Observable.combineLatest(source2, source3, source4, CombineStateFunction(this, 1))
            .subscribeOnIoObservable()
            .observeOnMainObservable()

        val observer =
            source.subscribe(
                ConsumerFunction(this, 1),
                ThrowableSilentConsumer
            )

        // The observer itself is added, since the combined stream is subscribed without returning
        // a disposable.
        compositeDisposable.add(observer)
    }

    /** How the approve ends, as the screen shows it (app.core.DispatchFunction kind 0). */
    val stateRelay: app.state.StateHolder<ApproveScreenState> = app.state.StateHolder.create()

    /** Shows the loader while the approve runs. */
    val showProgress = command<Unit>()

    /** The running approve call, disposed with the model. */
    var approveDisposable: Disposable? = null

    /** The analytics names of assets (app.navigation.SwapWalletFunction kind 1). */
    val paramsProvider: AnalyticsParamProvider get() = analyticsParamProvider

    /** The handler holding the exchange's analytics tracker, through which the approve screen's events go (app.core.EventHandler kind 0). */
    val analytics: ExchangeHandler get() = exchangeHandler

    /** Sends the approve transaction (app.core.DispatchFunction kind 0). */
    val approveUseCase: ApproveExchangeUseCase get() = approveExchangeUseCase

    @Suppress("UNCHECKED_CAST")
    private val currentApprove: ApproveAmountEntity
        get() = (stateHolder.approveEntity as app.state.StateHolder<Optional<ApproveAmountEntity>>).value.value!!

    /** The approve of the current approve amount, and the wallet that pays for it. */
    val approveRequest get() = currentApprove.approve
    val approveParams get() = currentApprove.sendWallet

    /** The error state that shows [error]: its message, or a general text when it has none. */
    fun toErrorState(error: Throwable): ApproveScreenState =
        ApproveScreenState.Error(error.message ?: resourcesRepository.getString(io.noone.androidwallet.R.string.error_unknown))

    /** The paying wallet's source (app.core.WalletDataMapper). */
    val exchangeRepository get() = dependency.exchangeRepository

    /** Loads the paying wallet's balance (app.core.WalletBalanceMapper). */
    val walletLoader get() = dependency.walletLoader

    /** Checks the token's allowance (app.core.DataLoadMapper). */
    val allowanceChecker get() = dependency.allowanceChecker

    /** The swap's quote, and so its fee, loaded again once the approve's allowance is checked (app.navigation.ViewActionHandler kind 1). */
    override fun loadFee(asset: app.analytics.AnalyticsParams) {
        compositeDisposable.add(swapService.loadQuote(addressProvider, swapCalculator).subscribeOnIoSingle().subscribe({}, ThrowableSilentConsumer))
    }

    /** This model's approval step, as the retry countdown's end runs it again (app.flow3.ValueDispatcher kind 1): [estimate]. */
    val gateway get() = this

    /** The approve amount the swap set last (swap.StateHolder.approveEntity). */
    @Suppress("UNCHECKED_CAST")
    val amount: Optional<ApproveAmountEntity>
        get() = (stateHolder.approveEntity as app.state.StateHolder<Optional<ApproveAmountEntity>>).value

    /**
     * The approval of [amount], ended by its outcome (the last state [ApproveEntityFunction] gives). [calculator] is
     * not read: the approve amount already holds what the swap's calculator worked out.
     */
    fun estimate(amount: Optional<ApproveAmountEntity>, calculator: SwapCalculator): io.reactivex.rxjava3.core.Single<ConfigState<ApproveContractResult>> =
        ApproveEntityFunction(this).apply(amount).lastOrError()

    /** Starts the approval of the current approve amount again (app.timer.RetryTimerConsumer, when the retry countdown ends). */
    fun retry() {
        val approveEntity = stateHolder.approveEntity
        compositeDisposable.add(approveEntity.take(1).subscribe { approveEntity.accept(it) })
    }

    override fun createSource(): () -> Observable<ConfigState<ApproveContractResult>> {
        return ApproveSourceProvider(this, 0)
    }

    override fun createConsumer(): (ConfigState<ApproveContractResult>) -> Unit {

        return ScriptPubKeyProducer(this, 0)
    }


    /**
     * Only the init and poll subscriptions are disposed here; a running retry countdown is left as
     * is.
     */
    override fun unsubscribe() {
        initDisposable?.dispose()
        pollDisposable?.dispose()
    }


    /**
     * Turns a failure into an EmptyResult state so the stream ends with a state instead of an
     * error.
     */
    class ErrorToResultFunction : mn.l_2<Throwable, ConfigState<ApproveContractResult>> {
        override fun apply(t: Throwable): ConfigState<ApproveContractResult> {
            return EmptyResult(t)
        }

        companion object {
            @JvmField
            val INSTANCE = ErrorToResultFunction()
        }

    }


    /**
     * The screen's states ([createSource]): each approve amount the swap sets (swap.StateHolder.approveEntity) starts its
     * approval through [ApproveEntityFunction]; a newer amount replaces the approval still running. [kind]: its maker's number.
     */
    class ApproveSourceProvider(private val viewModel: ApproveExchangeViewModel, val kind: Int) :
        () -> Observable<ConfigState<ApproveContractResult>> {
        override fun invoke(): Observable<ConfigState<ApproveContractResult>> {
            val approveEntity = viewModel.stateHolder.approveEntity
            return approveEntity.switchMap(ApproveEntityFunction(viewModel))
        }
    }

    /** What handles each of the screen's states ([createConsumer]): app.core.ResultConsumer. [kind]: its maker's number. */
    class ScriptPubKeyProducer(private val viewModel: ApproveExchangeViewModel, val kind: Int) :
        (ConfigState<ApproveContractResult>) -> Unit {
        override fun invoke(state: ConfigState<ApproveContractResult>) = ResultConsumer<Any>(viewModel).accept(state)
    }

    class ApproveEntityFunction(private val viewModel: ApproveExchangeViewModel) :
        mn.l_2<Optional<ApproveAmountEntity>, Observable<ConfigState<ApproveContractResult>>> {

        /**
         * An empty entity yields SwapIdle, which hides progress and stops delay updates.
         */
        override fun apply(approveEntity: Optional<ApproveAmountEntity>): Observable<ConfigState<ApproveContractResult>> {
            val nextState: Observable<ConfigState<ApproveContractResult>> =
                if (approveEntity.isPresent) {
                    // Emit the loading state first, then the approval result or its error state.
                    Observable.concat(
                        Observable.just(Loading()),
                        (SingleFlatMap(
                            SingleFlatMap(
                                viewModel.approveExchangeUseCase
                                    .execute(
                                        approveEntity.value!!.approve,
                                        approveEntity.value!!.sendWallet
                                    ),
                                WalletDataMapper(viewModel)
                            ),
                            DataLoadMapper(viewModel, ViewActionHandler(viewModel, 1))
                        ) as io.reactivex.rxjava3.core.Single<app.result.Outcome<*>>)
                            .map(ResultWrapMapper)
                            .toObservable()
                            .onErrorReturn(ErrorToResultMapper) as Observable<ConfigState<ApproveContractResult>>
                    )
                } else {
                    Observable.just(SwapIdle)
                }
            return nextState
        }
    }

}

/** This model under the name its mappers and handlers give it (WalletDataMapper, DataLoadMapper, WalletBalanceMapper...). */
typealias DexApproveViewModel = ApproveExchangeViewModel
