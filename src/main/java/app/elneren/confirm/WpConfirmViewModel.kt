package app.elneren.confirm

import app.api3.LocalStore
import app.base.BasePresenter
import app.cylevan.CompositeHandler
import app.cylevan.DelegatingHandler
import app.cylevan.DispatchingHandler
import app.cylevan.RequestDispatcher
import app.pm.PmCommand as TransactionFeeMapper
import app.core.EventHandler
import app.exchange4.SendState
import app.gateway.AssetsDataGateway
import app.handlers.DispatchHandler
import app.navigation.ActionHandler
import app.pm.ActionUtils
import app.pm.BindingHelper
import app.pm.EventObserver
import app.pm.FeeStateDefaults
import app.pm.FlowCollector2
import app.pm.MutableFeeState
import app.relay.ChangeRelay as EventRelay
import app.relay.StateHolder
import app.rx.defaults.RxFunctionDefaults
import app.bundle.observeOnUi
import app.rx.operators.HookedObservable
import app.rx.operators.MappedObservable
import app.bundle.subscribeOnIo
import app.rx.transforms.ObservableTransform
import send.flow.ResourcesHolder
import send.flow.SendRepositoryHolder
import currency3.WpSendDependencies as WpSendTransactionUseCase
import app.sync.SyncManager
import app.domain.interactors.PriceAlertAnalyticsTracker as AnalyticsTracker
import app.util2.ActionHandler as UtilActionHandler
import app.utils.domain.SimpleErrorModel
import app.wallet.mapping.WalletsDataRepository
import app.wallet.sync.SupportEmailProvider
import app.wallet.sync.SyncStateFactory
import app.wallet10.Wallet
import app.pm.PmAction as WalletAssetMapper
import app.wprepository.WpRepository
import app.asset4.Asset
import app.event.UiEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl

class WpConfirmViewModel(
    val sendRepository: SendState,
    val wpRepository: WpRepository,
    val transactionRepository: SyncStateFactory,
    val syncManager: SyncManager,
    val analyticsTracker: AnalyticsTracker,
    val wpSendTransactionUseCase: WpSendTransactionUseCase,
    val wpConfirmMapper: WpConfirmMapper,
    val feeFormatter: SupportEmailProvider,
    val amountFormatter: AssetsDataGateway,
    val balanceFormatter: WalletsDataRepository,
    val wpBitcoinGateway: LocalStore,
    val sendFeeUseCase: SendRepositoryHolder,
    val resourcesHolder: ResourcesHolder,
) : BasePresenter() {

    /**
     * These actions are fed by button clicks in the dialog; their names do not match the views
     * they are bound to.
     */
    val spinnerVisibility: WalletAssetMapper = BindingHelper.action(this, null)
    val iconImage: WalletAssetMapper = BindingHelper.action(this, null)
    val subtitleText: WalletAssetMapper = BindingHelper.action(this, null)
    val amountText: WalletAssetMapper = BindingHelper.action(this, null)
    val titleText: WalletAssetMapper = BindingHelper.action(this, null)
    val feeValue: WalletAssetMapper = BindingHelper.action(this, null)

    /** The dialog's close buttons (WpConfirmDialogFragment): a click dismisses the dialog through [dismissEvent]. */
    val closeAction: WalletAssetMapper = BindingHelper.action(this, null)

    /**
     * The confirm state starts from the default fee state, so the dialog has a value to render
     * before any fee arrives.
     */
    val confirmState: MutableFeeState =
        FlowCollector2.state(this, null, FeeStateDefaults.DEFAULT, 5)
    val successState: MutableFeeState = FlowCollector2.state(this, null, null, 7)
    val confirmDialogState: MutableFeeState = FlowCollector2.state(this, null, null, 7)
    /**
     * The error state starts with a non-empty error model, so an observer sees an error value
     * immediately on binding.
     */
    val errorState: MutableFeeState =
        FlowCollector2.state(this, SimpleErrorModel(null, null, false), null, 6)
    val dismissEvent: TransactionFeeMapper = EventObserver.command(this)

    // The confirmation's result (app.gateway.MultiActionFunction.accept): the finished flag, the code form and relay it
    // clears, the result's message and look, and where the user is sent after (a paper wallet gets the special look).
    val isFinished: me.dmdev.rxpm.State<Boolean> = state(false)
    val form = CodeForm(inputControl().text)
    val codeRelay: com.jakewharton.rxrelay3.BehaviorRelay<String> = com.jakewharton.rxrelay3.BehaviorRelay.createDefault("")
    val resultMessage: me.dmdev.rxpm.State<String> = state()
    val resultAppearance: me.dmdev.rxpm.State<app.confirm.ResultAppearance> = state()
    var destination: app.models.AuthDestination? = null

    /** The entered code's field. */
    class CodeForm(val codeInput: me.dmdev.rxpm.State<String>)

    /** The result's text: the amount sent, then (with [withHash]) its transaction hash on the next line. */
    fun buildResultMessage(result: app.domain.TransactionResult, withHash: Boolean): String =
        if (withHash) "${result.amountFrom}\n${result.hash}" else result.amountFrom

    companion object {
        /** Hides the error line, as a new validation does (BalanceUpdateHandler). */
        @JvmStatic
        fun clearError(viewModel: WpConfirmViewModel) = ActionUtils.sendState(viewModel.errorState, SimpleErrorModel(null, null, false))
    }

    /** The support-email source under the name the contact-support step (ContactSupportCoroutine) reads. */
    val supportEmailProvider get() = feeFormatter

    val confirmClicks = StateHolder<ConfirmState>()
    val retryClicks = StateHolder<Wallet>()
    val resultEvents = EventRelay<Unit>()

    override fun onCreate() {
        super.onCreate()
        // Marks the paper wallet flow active for the model's life (created to destroyed); onDestroy
        // resets it to false.
        wpRepository.stateRelay.accept(true)

        // Every subscription goes into disposables, so they are released together with the
        // presenter rather than one by one.
        disposables.add(
            confirmClicks.hide()
                .observeOnUi()
                .subscribeOnIo()
                .subscribe(EventHandler(this, 7), ReceiverErrorLogger),
        )

        disposables.add(ActionUtils.observable(closeAction).subscribe { dismissEvent.accept(Unit) })

        disposables.add(
            ActionUtils.observable(amountText)
                .observeOnUi()
                .subscribeOnIo()
                .subscribe(NavigateBackHandler(this)),
        )

        disposables.add(
            MappedObservable(ActionUtils.observable(subtitleText), DelegatingHandler(this, 11))
                .observeOnUi()
                .subscribe(SendResultHandler(this)),
        )

        disposables.add(
            ActionUtils.observable(titleText)
                .observeOnUi()
                .subscribe(PaperWalletRequestHandler(this)),
        )

        disposables.add(
            ObservableTransform(ActionUtils.observable(feeValue), UtilActionHandler(this, 9))
                .observeOnUi()
                .subscribe(BalanceUpdateHandler(this)),
        )

        disposables.add(
            MappedObservable(ActionUtils.observable(iconImage), CompositeHandler(this, 16))
                .subscribeOnIo()
                .observeOnUi()
                .subscribe(ValidationResultHandler(this), WalletErrorLogger),
        )

        // This chain sets no scheduler, so the handler runs on whichever thread the click is
        // emitted on.
        disposables.add(
            MappedObservable(ActionUtils.observable(spinnerVisibility), ActionHandler(this, 14))
                .subscribe(AddressChangeHandler(this), SendErrorLogger),
        )

        // Errors on the send repository stream go to WpErrorConsumer, which discards them.
        disposables.add(
            MappedObservable(sendRepository.selectedFeeFlow, FeeStreamFactory(this))
                .observeOnUi()
                .subscribe(StateUpdateHandler(this), WpErrorConsumer),
        )

        // Result events pass through four mapping stages in order; each stage's output feeds the
        // next, so reordering them changes what reaches StateResultHandler.
        val confirmResults =
            HookedObservable(resultEvents, ConfirmResultMapper(this), RxFunctionDefaults.DEFAULT_HANDLER)
        val dispatched = MappedObservable(confirmResults, DispatchHandler(this, 15))
        val requested = MappedObservable(dispatched, RequestDispatcher(this, 8))
        disposables.add(
            MappedObservable(requested, DispatchingHandler(this, 10))
                .subscribeOnIo()
                .observeOnUi()
                .subscribe(StateResultHandler(this), FeeErrorLogger),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the gateway before marking the flow inactive, so observers of the flag never see
        // stale gateway data.
        wpBitcoinGateway.clear()
        wpRepository.stateRelay.accept(false)
    }

    /** The send form under the names the confirm steps read it by (app.handlers.DispatchHandler kind 15, app.navigation.ActionHandler kind 14). */
    val walletState: SendState get() = sendRepository
    val sendForm: SendState get() = sendRepository

    /** The wallet whose balance is read once after a completed send (StateResultHandler). */
    val balanceState: Observable<Wallet> get() = sendRepository.walletFlow

    /** Turns the chosen fee into its text (FeeStreamFactory). */
    val balanceRepository = FeeTextSource(resourcesHolder)

    /** The sweep's receiving wallet (app.cylevan.RequestDispatcher kind 8): the chosen wallet goes in, the sweep reads it back. */
    val receiverWalletInteractor = receiverdata.ReceiverWalletInteractor(sendRepository)
    val receiverWalletRelay get() = receiverWalletInteractor.store.walletRelay

    /** Finds the assets of a coin type and category (SegwitWalletLoader looks up the segwit BTC asset). */
    val opener: AssetsDataGateway get() = amountFormatter

    /**
     * The segwit BTC asset a paper wallet's funds go to (SegwitWalletLoader): the first asset found is opened on the
     * screen (an AssetSelected event), and handed on.
     */
    class SegwitWalletLoaderNavigator(private val presenter: WpConfirmViewModel) : Function<List<Asset>, Single<Asset>> {
        override fun apply(assets: List<Asset>): Single<Asset> = Single.fromCallable {
            val asset = assets.first()
            presenter.uiEvents.accept(UiEvent.AssetSelected(asset))
            asset
        }
    }

    /** The wallet the send's fee is paid from: the swept paper wallet pays its own (app.navigation.ActionHandler kind 14). */
    val feeWallet: Observable<Wallet> get() = sendRepository.walletFlow
}
