package app.cylevan

import app.alerts2.Fee
import app.base.BasePresenter
import app.bundle.isZero
import app.bundle.observeOnUi
import app.bundle.observeSingleOnUi
import app.bundle.subscribeOnBackground
import app.bundle.subscribeSingleOnBackground
import app.cardano.CardanoWallet
import app.common.flow.AddressMapper
import app.common.flow.TransferMapper
import app.common.flow.TransferResultMapper
import app.common.mapping.FeeLevelMapper
import app.core.ResultWrapper
import app.exchange4.SendState
import fee.ConfirmStatus
import fee.FeeOption
import fee.InputState
import app.fee.FeeLevel
import app.fee4.CalculationResult
import me.dmdev.rxpm.DiffStrategy.IDENTITY as IdentityDiff
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import app.util.ActionUtils.relayOf
import me.dmdev.rxpm.state
import app.util.ActionUtils.update as updateState
import app.rx.ObservableUtil.toSingle
import app.rx.ObservableUtil.toObservable
import resources.ResourcesRepository
import app.send.SendStateCombiner
import fees.FeeEstimator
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
import java.math.BigDecimal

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
    val amountAction = action<String>(null)
    val addressAction = action<String>(null)
    val feeLevelAction = action<FeeLevel>(null)
    val submitAction = action<Unit>(null)
    val maxAmountAction = action<Unit>(null)
    val retryAction = action<Unit>(null)
    val closeAction = action<Unit>(null)
    val feeAmountState = state(diffStrategy = IdentityDiff)
    val selectedFeeState = state()
    val totalState = state()
    val inputState = state(InputState.Idle)
    val loadingState = state<Boolean>()
    val sendEnabled = state(false)
    val messageCommand = command()
    val feeOptionEvents: BehaviorRelay<FeeOption> = BehaviorRelay.create()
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
    val progressVisible get() = loadingState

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
                    is ResultWrapper.Success -> {
                        sendState.feeOptions.accept(data.value)
                        val list: List<Fee> = data.value
                        // Prefer the fastest available fee level, then fall back to the first option
                        val fee = list.firstOrNull { it.level == FeeLevel.FAST }
                            ?: list.firstOrNull { it.level == FeeLevel.OPTIMAL }
                            ?: list.firstOrNull { it.level == FeeLevel.REGULAR }
                            ?: list.firstOrNull()!!
                        sendState.selectFeeOption(fee)
                        sendState.selectedFee.accept(fee.result)
                        // Status becomes Ready even when the chosen fee failed to calculate;
                        // sendEnabled carries the failure.
                        confirmStatus.accept(ConfirmStatus.Ready)
                        if (fee.result is CalculationResult.Failure) {
                            updateState(inputState, InputState.Error(resourcesRepository.getString(2131951919)))
                            updateState(sendEnabled, false)
                        } else {
                            updateState(sendEnabled, true)
                        }
                    }
                    is ResultWrapper.Failure -> {
                        confirmStatus.accept(ConfirmStatus.Failed)
                        updateState(sendEnabled, false)
                    }
                }
            }, BootstrapErrorLogger)
        feeDisposable = disposable
        // Also added to destroyDisposables so a pending request ends with the presenter.
        this.destroyDisposables.add(disposable)
    }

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
