package app.cylevan

import app.alerts2.Fee
import app.base.BasePresenter
import app.bundle.isZero
import app.bundle.observeOnUi
import app.bundle.observeSingleOnUi
import app.bundle.subscribeOnBackground
import app.bundle.subscribeSingleOnBackground
import app.cardano.CardanoWallet
import app.network2.CallResult
import app.exchange4.SendState
import fee.ConfirmStatus
import fee.FeeOption
import fee.InputState
import app.fee.level.FeeLevel
import app.fee4.CalculationResult
import me.dmdev.rxpm.DiffStrategy.IDENTITY as IdentityDiff
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import app.util.ActionUtils.relayOf
import me.dmdev.rxpm.state
import app.util.ActionUtils.update as updateState
import app.rx.ObservableUtil.toSingle
import app.rx.ObservableUtil.toObservable
import app.resources.ResourcesRepository
import app.send.SendStateCombiner
import app.wallet.balance.FeeEstimator
import app.wallet.balance.ModuleRegistry
import app.wallet.sync.SyncStateFactory
import app.wallet4.WalletAssetMapper
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import app.fee4.FeeAmount
import app.change.ChangeTxBase
import app.wallet.balance.CexPriceSource as AssetQuoteSwitch
import doge.gateway.DogeGateway
import common.Optional
import result.EvmResult
import app.wallet10.Wallet
import extensions.parseDecimal
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6

class SendViewModel(
    val sendState: SendState,
    val feeEstimator: FeeEstimator,
    val syncStateFactory: SyncStateFactory,
    val assetQuoteSwitch: AssetQuoteSwitch,
    val walletAssetMapper: WalletAssetMapper,
    val moduleRegistry: ModuleRegistry,
    val dogeGateway: DogeGateway,
    val cardanoWallet: CardanoWallet,
    val sendStateCombiner: SendStateCombiner,
    val resourcesRepository: ResourcesRepository,
) : BasePresenter() {
    var feeDisposable: Disposable? = null

    /** The most the form's wallet can send, as text (RequestDispatcher kind 0). */
    val feeCalculator = SendFeeCalculator()
    val amountAction = action<String>(null)
    val addressAction = action<String>(null)
    val feeLevelAction = action<FeeLevel>(null)
    val submitAction = action<Unit>(null)
    val maxAmountAction = action<Unit>(null)
    val retryAction = action<Unit>(null)
    val closeAction = action<Unit>(null)
    val feeAmountState = state<CalculationResult<FeeAmount>>(diffStrategy = IdentityDiff)
    val selectedFeeState = state<Fee>()
    val totalState = state<BigDecimal>()
    val inputState = state<InputState>(InputState.Idle)
    val loadingState = state<Boolean>()
    val sendEnabled = state(false)
    val messageCommand = command<String>()
    val feeOptionEvents: BehaviorRelay<FeeOption> = BehaviorRelay.create()
    /** The panels' contents under the name a computed fee detail is forwarded by (StateForwarder). */
    val inputEvents get() = feeOptionEvents
    /** The progress flag under the name ShowProgressConsumer marks the balance as loading by. */
    val balanceSource get() = loadingState
    /** Whether the form can be sent, under the name a picked fee re-enables it by (FeeUpdateHandler). */
    val submitEnabled get() = sendEnabled
    /** A validation with no errors goes on to the confirm panel, as the intro's continue does (ResultStateConsumer). */
    val selectedWallet get() = submitAction
    /** The texts of the form's messages (ResultStateConsumer's network error). */
    val resources get() = resourcesRepository
    /** The holder the fee detail builder (SendStateFactory) reads the texts from: this model, by its [resources]. */
    val keyStore: SendViewModel get() = this
    /** The app's sync manager: DelayedReportConsumer asks it to sync a sent wallet again. */
    val reporter: app.wallet.sync.SyncManager get() = io.noone.androidwallet.App.appComponent.dataStoreProvider.get()
    /** The selected wallet's spendable balance, once the form has a wallet (ContactSupportActionCollector waits for it). */
    val balanceProvider: Single<BigDecimal>
        get() = sendState.selectedWallet().firstOrError().map { sendStateCombiner.computeTotalAmount(it, Optional(null)) }
    /** Posts a screen message (ContactSupportEventConsumer's asset result). */
    fun sendAction(message: ui.fragment.Message) = uiEvents.accept(message)
    /** The screen's UI events as a consumer (ToggleEventEmitter hands its ToggleState on through it). */
    val events get() = uiEvents.consumer
    /** The send form's state under the name the receipt step reads the selected wallet from (app.wallet.litecoin.MultiplexHandler kind 1). */
    val walletStore get() = sendState
    val confirmRequests: PublishRelay<Unit> = PublishRelay.create()
    val confirmStatus: BehaviorRelay<ConfirmStatus> = BehaviorRelay.createDefault(ConfirmStatus.Idle)

    // The replacement sheet's (CyleVanDialog) clicks and panels, under the names it binds.
    /** The close button and the done button of the sent panel close the sheet. */
    val closeClicks get() = closeAction
    val doneClicks get() = closeAction
    /** The intro's continue button submits. */
    val continueClicks get() = submitAction
    /** A confirm click starts the transfer (confirmRequests). */
    val confirmClicks = action<Unit> { doOnNext(confirmRequests) }
    val confirmEnabled get() = sendEnabled
    val errorState get() = inputState
    val closeCommand = command<Unit>()
    /** The confirm panel's and the sent panel's contents (DelegatingHandler kind 0 hands the fee options on). */
    val confirmState = state<FeeOption.Detail>()
    val successState = state<FeeOption.Resolved>()
    val detailOption get() = confirmState
    val resolvedOption get() = successState
    /** The sheet's send button (UiClickListener kind 0): the same action as continue. */
    val sendRequest get() = submitAction
    /** How the transfer is sent; ActionHandler kind 0 pairs it with the send state's pubkey info. */
    val txMode: BehaviorRelay<txmode.TxMode> = BehaviorRelay.createDefault(txmode.TxMode.NotSelected)
    val progressVisible get() = loadingState
    /** Fired when the fee options come back empty (DelegatingHandler kind 0), and when they are unknown. */
    val emptyEvent: PublishRelay<Unit> = PublishRelay.create()
    val unknownEvent: PublishRelay<Unit> = PublishRelay.create()
    /** The confirm panel's details card; no step of the first commit acts on its clicks. */
    val detailsClicks = action<Unit>(null)
    /** Whether the transfer is being sent (the sheet's sending look): the same flag as the progress. */
    val sendingState get() = loadingState
    /** A fee picked for the sheet (CyleVanDialog.showFee) becomes the selected fee, with its cost. */
    val feeChanges = action<Fee> { doOnNext { fee -> FeeLevelHandler(this@SendViewModel).accept(Optional(fee)) } }

    override fun onBind() {
        val observer = LoadingStateObserver(this)
        this.unbindDisposables.add(
            loadingState.observable
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(observer)
        )
    }

    override fun onCreate() {
        this.destroyDisposables.add(
            feeOptionEvents.hide()
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(FeeOptionHandler(this, 0), FeeOptionErrorHandler)
        )
        this.destroyDisposables.add(
            relayOf(closeAction)
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(CloseActionHandler(this))
        )
        this.destroyDisposables.add(
            relayOf(amountAction)
                .map(AmountMapper(this, 0))
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(AmountHandler(this, 0))
        )
        this.destroyDisposables.add(
            relayOf(feeLevelAction)
                .map(FeeLevelMapper(this, 1))
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(FeeLevelHandler(this))
        )
        this.destroyDisposables.add(
            relayOf(maxAmountAction)
                .map(MaxAmountMapper(this, 0))
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(MaxAmountHandler(this))
        )
        this.destroyDisposables.add(
            relayOf(retryAction)
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(RetryHandler(this))
        )
        this.destroyDisposables.add(
            relayOf(addressAction)
                .map(AddressMapper(this, 1))
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(AddressHandler(this), AddressErrorHandler)
        )
        this.destroyDisposables.add(
            confirmRequests
                .doOnNext(ConfirmClickHandler(this))
                .observeOn(Schedulers.io())
                .map(ConfirmRequestMapper(this, 0))
                .map(TransferMapper(this, 1))
                .map(TransferResultMapper(this, 1))
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(ConfirmHandler(this), ConfirmErrorHandler)
        )
        this.destroyDisposables.add(
            relayOf(submitAction)
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(SubmitHandler(this, 0), SubmitErrorHandler)
        )

        // A failing raw-data stream counts as no data instead of breaking the combined form state.
        val hasRawTxData = sendState.rawTxData().map(HasValueMapper).onErrorReturnItem(false)
        val selectedWallet = sendState.selectedWallet()
        val assetState = sendState.assetState()
        val amountState = sendState.amountState().map(AmountStateMapper(this, 0))
        val inputText = toObservable(sendState.inputText, sendState.inputText)
        val status = toObservable(confirmStatus, confirmStatus)
        // combineLatest emits nothing until all six sources have produced at least one value.
        val formState = Observable.combineLatest(
            hasRawTxData,
            selectedWallet,
            assetState,
            amountState,
            inputText,
            status,
            FormStateCombiner(this)
        )
        this.destroyDisposables.add(
            formState
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(FormStateHandler(this), FormStateErrorHandler)
        )
        // Fees are loaded once at creation; loadFees must be called again to refresh them.
        loadFees()
    }

    fun loadFees() {
        // Disposing the previous request keeps an older, slower fee result from overwriting a
        // newer one.
        val current = feeDisposable
        if (current != null) {
            this.destroyDisposables.remove(current)
            current.dispose()
        }

        val wallet = sendState.selectedWallet().firstOrError()
        val targetAddress = toSingle(sendState.targetAddress, sendState.targetAddress)
        // Waits for the first non-zero amount, so no fee request is made while the amount is zero.
        val amount = sendState.amount.filter(NonZeroAmountFilter).firstOrError()
        val rawTxData = sendState.rawTxData().firstOrError()

        // zip yields a Single of a Single; merge flattens it into the fee list result.
        val fees = Single.merge(
            Single.zip(wallet, targetAddress, amount, rawTxData, SendFlowAdapter(this))
        )

        val disposable = fees
            .doOnSubscribe {
                // Sending is blocked as soon as a new request starts, until a result decides
                // otherwise.
                confirmStatus.accept(ConfirmStatus.Idle)
                updateState(sendEnabled, false)
            }
            .subscribeSingleOnBackground()
            .observeSingleOnUi()
            .subscribe({ data ->
                when (data) {
                    is CallResult.CallSuccess -> {
                        sendState.feeOptions.accept(data.value)
                        val list: List<Fee> = data.value
                        // Prefer the fastest available fee level, then fall back to the first option
                        val fee = list.firstOrNull { it.level == FeeLevel.FAST }
                            ?: list.firstOrNull { it.level == FeeLevel.OPTIMAL }
                            ?: list.firstOrNull { it.level == FeeLevel.REGULAR }
                            ?: list.firstOrNull()
                            ?: run {
                                confirmStatus.accept(ConfirmStatus.Failed)
                                updateState(sendEnabled, false)
                                return@subscribe
                            }
                        sendState.selectFeeOption(fee)
                        sendState.estimate.accept(fee.result)
                        // Status becomes Ready even when the chosen fee failed to calculate;
                        // sendEnabled carries the failure.
                        confirmStatus.accept(ConfirmStatus.Ready)
                        if (fee.result is CalculationResult.Failure<*>) {
                            updateState(inputState, InputState.Error(resourcesRepository.getString(2131951919)))
                            updateState(sendEnabled, false)
                        } else {
                            updateState(inputState, InputState.Idle)
                            updateState(sendEnabled, true)
                        }
                    }
                    is CallResult.CallFailure -> {
                        confirmStatus.accept(ConfirmStatus.Failed)
                        updateState(sendEnabled, false)
                    }
                }
            }, { error ->
                BootstrapErrorLogger.accept(error)
                confirmStatus.accept(ConfirmStatus.Failed)
                updateState(sendEnabled, false)
            })
        feeDisposable = disposable
        // Also added to destroyDisposables so a pending request ends with the presenter.
        this.destroyDisposables.add(disposable)
    }

    /** Loads the fees for the form as it stands again (DispatchingHandler kind 0). */
    fun reloadTransactionData() = loadFees()

    object BootstrapErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
        }
    }

    object NonZeroAmountFilter : Predicate<BigDecimal> {
        override fun test(amount: BigDecimal): Boolean {
            // A null amount throws rather than being filtered out.
            return !amount!!.isZero()
        }
    }
}

/** The replacement sheet's presenter under the name its handlers cast to (DelegatingHandler kind 0, ActionHandler kind 0). */
typealias CyleVanViewModel = SendViewModel

/** The fee options go to DelegatingHandler kind 0 (progress, confirm panel, sent panel). */
typealias FeeOptionHandler = DelegatingHandler

// The presenter's one-kind callbacks, each constructed with the presenter it serves (and the kind its call site passes).

/** While loading, the confirm button stays disabled. */
class LoadingStateObserver(private val owner: SendViewModel) : Consumer<Boolean> {
    override fun accept(loading: Boolean) {
        if (loading) {
            updateState(owner.sendEnabled, false)
        }
    }
}

/** An error on the fee options stream is dropped; the panels keep their last state. */
object FeeOptionErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}

/** The close and done clicks close the sheet. */
class CloseActionHandler(private val owner: SendViewModel) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        owner.closeCommand.accept(Unit)
    }
}

/** Kind 0: the typed amount as a number, zero when it is not one. */
class AmountMapper(private val owner: SendViewModel, private val kind: Int) : Function<String, BigDecimal> {
    override fun apply(text: String): BigDecimal = text.trim().parseDecimal()
}

/** Kind 0: a typed amount is a fixed amount (not the whole balance); the fees are loaded again for it. */
class AmountHandler(private val owner: SendViewModel, private val kind: Int) : Consumer<BigDecimal> {
    override fun accept(amount: BigDecimal) {
        owner.sendState.sendAll.accept(false)
        owner.sendState.amount.accept(amount)
        updateState(owner.totalState, amount)
        owner.loadFees()
    }
}

/** Kind 1: the loaded fee of the chosen level, empty when the loaded fees have none of that level. */
class FeeLevelMapper(private val owner: SendViewModel, private val kind: Int) : Function<FeeLevel, Optional<Fee>> {
    override fun apply(level: FeeLevel): Optional<Fee> {
        owner.sendState.feeLevel.accept(level)
        val fees = owner.sendState.feeOptions.value ?: emptyList()
        return Optional(fees.firstOrNull { it.level == level })
    }
}

/** The chosen fee becomes the selected one, with its cost. */
class FeeLevelHandler(private val owner: SendViewModel) : Consumer<Optional<Fee>> {
    override fun accept(option: Optional<Fee>) {
        val fee = option.value ?: return
        owner.sendState.selectFeeOption(fee)
        owner.sendState.estimate.accept(fee.result)
        updateState(owner.selectedFeeState, fee)
        updateState(owner.feeAmountState, fee.result)
    }
}

/** Kind 0: the most the selected wallet can send. */
class MaxAmountMapper(private val owner: SendViewModel, private val kind: Int) : Function<Unit, BigDecimal> {
    override fun apply(unit: Unit): BigDecimal =
        owner.sendStateCombiner.computeTotalAmount(owner.sendState.currentWallet(), Optional(null))
}

/** The whole balance is sent; the fees are loaded again for it. */
class MaxAmountHandler(private val owner: SendViewModel) : Consumer<BigDecimal> {
    override fun accept(amount: BigDecimal) {
        owner.sendState.sendAll.accept(true)
        owner.sendState.amount.accept(amount)
        updateState(owner.totalState, amount)
        owner.loadFees()
    }
}

/** A retry loads the fees again. */
class RetryHandler(private val owner: SendViewModel) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        owner.loadFees()
    }
}

/** Kind 1: the typed recipient address without surrounding blanks. */
class AddressMapper(private val owner: SendViewModel, private val kind: Int) : Function<String, String> {
    override fun apply(text: String): String = text.trim()
}

/** A new recipient address is kept and the fees are loaded again for it. */
class AddressHandler(private val owner: SendViewModel) : Consumer<String> {
    override fun accept(address: String) {
        owner.sendState.targetAddress.accept(address)
        owner.loadFees()
    }
}

object AddressErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}

/** A confirm click shows the progress and blocks a second confirm until the transfer ends. */
class ConfirmClickHandler(private val owner: SendViewModel) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        updateState(owner.loadingState, true)
        updateState(owner.sendEnabled, false)
    }
}

/** The sheet's send replaces no earlier transaction. */
object NewTransfer : ChangeTxBase()

/** Kind 0: a confirm click asks for a new transfer (not a replacement). */
class ConfirmRequestMapper(private val owner: SendViewModel, private val kind: Int) : Function<Unit, ChangeTxBase> {
    override fun apply(unit: Unit): ChangeTxBase = NewTransfer
}

/** Kind 1: sends the selected wallet's transfer through its chain's send (ModuleRegistry) and gives its result. */
class TransferMapper(private val owner: SendViewModel, private val kind: Int) : Function<ChangeTxBase, Any> {
    override fun apply(request: ChangeTxBase): Any =
        try { owner.moduleRegistry.buildWalletFlow(request).blockingGet()!! } catch (e: Exception) { e }
}

/** Kind 1: a sent transfer becomes the sent panel's content (its hash, amount and recipient); a failed one is Unknown. */
class TransferResultMapper(private val owner: SendViewModel, private val kind: Int) : Function<Any, FeeOption> {
    override fun apply(result: Any): FeeOption {
        val success = result as? EvmResult.EvmSuccess<*> ?: return FeeOption.Unknown
        val wallet = owner.sendState.currentWallet()
        val transaction = success.value as? app.transfer.Transaction
        val amount = transaction?.getAmount() ?: owner.sendState.amount.value ?: BigDecimal.ZERO
        return FeeOption.Resolved(
            hash = transaction?.getHash() ?: "",
            primaryText = transaction?.getTo() ?: owner.sendState.targetAddress.value,
            secondaryText = amount.stripTrailingZeros().toPlainString() + " " + wallet.symbol,
            tertiaryText = wallet.displayName(),
            darkIcon = wallet.darkIconUrl,
            lightIcon = wallet.lightIconUrl,
        )
    }
}

/** The transfer's outcome goes to the panels (DelegatingHandler kind 0) and the progress ends. */
class ConfirmHandler(private val owner: SendViewModel) : Consumer<FeeOption> {
    override fun accept(option: FeeOption) {
        updateState(owner.loadingState, false)
        owner.feeOptionEvents.accept(option)
    }
}

object ConfirmErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}

/** Kind 0: the intro's continue shows the confirm panel with the wallet, the amount, the recipient and the fee. */
class SubmitHandler(private val owner: SendViewModel, private val kind: Int) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        val state = owner.sendState
        val wallet = state.currentWallet()
        val amount = state.amount.value ?: BigDecimal.ZERO
        val fee = state.selectedFee.value?.value
        owner.feeOptionEvents.accept(
            FeeOption.Detail.Standard(
                title = wallet.displayName(),
                subtitle = amount.stripTrailingZeros().toPlainString() + " " + wallet.symbol,
                darkIcon = wallet.darkIconUrl,
                lightIcon = wallet.lightIconUrl,
                fee = fee?.displayText ?: "",
                feeLoadingState = owner.confirmStatus.value ?: ConfirmStatus.Idle,
                receiverAddress = state.targetAddress.value ?: "",
            )
        )
    }
}

object SubmitErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}

/** Whether the raw transaction data holds a value. */
object HasValueMapper : Function<Optional<*>, Boolean> {
    override fun apply(data: Optional<*>): Boolean = data.isPresent
}

/** Kind 0: whether the amount's fee calculation allows sending (not failed, not pending, not unavailable). */
class AmountStateMapper(private val owner: SendViewModel, private val kind: Int) : Function<CalculationResult<FeeAmount>, Boolean> {
    override fun apply(result: CalculationResult<FeeAmount>): Boolean =
        result is CalculationResult.Success || result is CalculationResult.Low || result is CalculationResult.Warning
}

/**
 * Whether the form can be sent: the fees came (Ready), a fee is selected, the amount's calculation allows it, and
 * there is a recipient address (or raw transaction data that names one).
 */
class FormStateCombiner(private val owner: SendViewModel) :
    Function6<Boolean, Wallet, Optional<Fee>, Boolean, String, ConfirmStatus, Boolean> {
    override fun apply(
        hasRawTxData: Boolean,
        wallet: Wallet,
        fee: Optional<Fee>,
        amountValid: Boolean,
        address: String,
        status: ConfirmStatus,
    ): Boolean = status == ConfirmStatus.Ready && fee.isPresent && amountValid && (hasRawTxData || address.isNotBlank())
}

/** The form's state enables or disables the confirm button. */
class FormStateHandler(private val owner: SendViewModel) : Consumer<Boolean> {
    override fun accept(canSend: Boolean) {
        updateState(owner.sendEnabled, canSend)
    }
}

object FormStateErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}
