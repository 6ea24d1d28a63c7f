package app.ui.send2

import app.analytics.CallbackAdapter
import app.base.BasePresenter
import app.util.ActionUtils
import app.binding.BindingHelper
import app.binding.EventObserver
import app.binding.FlowCollector2
import app.binding.MutableFeeState
import app.bundle.formatDecimals
import app.bundle.observeOnMain
import app.bundle.observeOnMainFlowable
import app.bundle.subscribeOnIo
import app.clicks.ClickConsumer
import app.clicks.ClickHandler
import common.Optional
import app.event.UiEvent
import app.exchange.details.MappingFunction
import app.exchange4.MessageMapper
import app.functions.AddressRequestFunction
import app.input.TextInputs
import app.media.ImageUrls
import app.network.NoConnectionException
import app.state.StateHolder
import resources.ResourcesRepository
import app.rx.RxRelays
import app.send.ValidationErrorMapper
import app.streams.RelayStreams
import app.text.InputTransforms
import app.wallet.ripple.FeeState
import app.wallet.ripple.RippleGatewayHolder
import app.wallet.send.FieldState
import app.wallet.send.StatusMessage
import app.wallet.send.WalletSendModel
import app.wallet.sync.WalletUriParser
import app.wallet10.Wallet
import app.wallet3.AssetBalanceRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.functions.Functions
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Drives the send screen: wallet summary, fee state, input errors, status messages and the send
 * request.
 */
class WalletViewModel2(
    val walletStore: AssetBalanceRepository,
    val resources: ResourcesRepository,
    val walletId: String,
    val balanceProvider: RippleGatewayHolder,
    val configuration: WalletUriParser,
    val router: SolanaDataGateway,
    val resultMapper: ValidationErrorMapper,
    val network: MessageMapper
) : BasePresenter() {

    /**
     * Held apart from disposables so observeState can replace it on each retry.
     */
    var stateSubscription: qn.j_2<FeeState>? = null
    var syncSubscription: qn.e_2? = null

    val balanceInput = TextInputs.input(
        this,
        transform = InputTransforms(2)
    )

    val addressInput = TextInputs.input(
        this,
        transform = LovelaceBalanceFunction(0)
    )

    val titleState = BindingHelper.action(this, null)
    val subtitleState = BindingHelper.action(this, null)
    val feeState = BindingHelper.action(this, null)
    val addressState = BindingHelper.action(this, null)
    val amountState = BindingHelper.action(this, null)

    val maxAmountState = BindingHelper.action(this, ClearStateConsumer(this))
    val tokenState = BindingHelper.action(this, DismissMessageConsumer(this))

    val spinnerEvent = EventObserver.create(this)
    val dismissEvent = EventObserver.create(this)
    val successEvent = EventObserver.create(this)

    val inProgress = FlowCollector2.state(this, false)
    val connectionErrorState = FlowCollector2.state(this)
    val validationResult = FlowCollector2.state(this)
    val inputErrorState = FlowCollector2.state(this)
    val addressErrorState = FlowCollector2.state(this)
    val amountErrorState = FlowCollector2.state(this)
    val warningState = FlowCollector2.state(this)
    val summaryState = FlowCollector2.state(this)

    val stateStore: MutableFeeState = FlowCollector2.state(this, FeeState.EmptyFeeState.EMPTY)
    val messagesStore = StateHolder.createDefault(emptyList<StatusMessage>())

    /**
     * Wallet load failure navigates back instead of showing an error.
     */
    override fun onAttach() {
        val walletFlow = walletStore.observeWallet(walletId)
            .map(WalletExtractor)
            .observeOnMainFlowable()

        val walletConsumer = Consumer<Wallet> { wallet ->
            val name = wallet.symbol()
            val symbol = wallet.symbol()
            val blockchain = wallet.blockchain()
            val iconUrl = wallet.iconUrl()
            val networkIconUrl = wallet.networkIconUrl()
            val currency = wallet.currency()
            val icon = ImageUrls(currency, iconUrl, networkIconUrl)

            // Template takes the balance formatted to at most seven decimals, then the symbol.
            val template = resources.getString(2131952992)
            val balanceFormatted = String.format(template, wallet.balance().formatDecimals(0, 7), wallet.symbol())
            val networkName = wallet.networkName()
            val model = WalletSendModel(name, symbol, blockchain, wallet.symbol(), balanceFormatted, icon, networkName)

            summaryState.accept(model)
        }
        val walletErrorConsumer = Consumer<Throwable> {
            navigation.accept(UiEvent.Back)
        }
        disposables.add(walletFlow.subscribe(walletConsumer, walletErrorConsumer, Functions.EMPTY_ACTION))

        // Fee loading starts on attach and restarts from DismissMessageConsumer.
        observeState()

        val feeClicks = ActionUtils.relay(feeState)
        val feeObservable = RelayStreams.observe(feeClicks, feeClicks)
        val addressRequests = AddressRequestFunction(this, 10)
        disposables.add(
            un.f_2(feeObservable, addressRequests).observeOnMain()
                .subscribe(AddressConsumer(this), NoOpErrorConsumer, Functions.EMPTY_ACTION)
        )

        val titleClicks = ActionUtils.relay(titleState)
        val titleObservable = RelayStreams.observe(titleClicks, titleClicks)
        val validation = ValidationPipelineMapper(this)
        // Validation runs on the io scheduler; results are handled on the main thread.
        disposables.add(
            un.f_2(titleObservable, validation).subscribeOnIo().observeOnMain()
                .subscribe(ResultHandler(this), CallbackAdapter(this, 11), Functions.EMPTY_ACTION)
        )

        val messages = messagesStore
        disposables.add(
            RxRelays.observe(messages, messages).map(MappingFunction(this, 16)).observeOnMain().subscribeOnIo()
                .subscribe(ValidationMessageConsumer(this), IgnoreErrorConsumer, Functions.EMPTY_ACTION)
        )

        disposables.add(
            ActionUtils.relay(subtitleState).subscribe(ClickConsumer(this, 11), PrintErrorConsumer, Functions.EMPTY_ACTION)
        )

        disposables.add(
            ActionUtils.relay(addressState).subscribe(ClickHandler(this, 11), LogErrorConsumer, Functions.EMPTY_ACTION)
        )

        // Editing an input clears the error shown for it.
        val addressTextRelay = ActionUtils.relay(addressInput.text)
        val addressTextChanges = RelayStreams.observe(addressTextRelay, addressTextRelay)
        val addressValues = addressInput.state.observe()
        // Only text changes that carry a current input value clear the warning state.
        val addressDisposable = addressTextChanges.y(vn.n_2(addressValues)).subscribe(
            Consumer<String> {
                warningState.accept(FieldState.Valid)
            },
            StackTraceLogger,
            Functions.EMPTY_ACTION
        )
        // Tied to viewDisposables, so these listeners end with the view, not the presenter.
        viewDisposables.add(addressDisposable)

        val balanceTextRelay = ActionUtils.relay(balanceInput.text)
        val balanceTextChanges = RelayStreams.observe(balanceTextRelay, balanceTextRelay)
        val balanceValues = balanceInput.state.observe()
        viewDisposables.add(
            balanceTextChanges.y(vn.n_2(balanceValues)).subscribe(
                Consumer<String> {
                    // Editing the balance input clears the address error state, not the amount
                    // error.
                    addressErrorState.accept(FieldState.Valid)
                },
                Consumer<Throwable> { error -> error.printStackTrace() },
                Functions.EMPTY_ACTION
            )
        )
    }

    /**
     * Only the fee and sync subscriptions are disposed here; disposables is left to the base
     * class.
     */
    override fun onDetach() {
        stateSubscription?.let { DisposableHelper.dispose(it) }
        stateSubscription = null
        syncSubscription?.let { DisposableHelper.dispose(it) }
        syncSubscription = null
    }

    fun observeState() {
        // Disposing first keeps a retry from leaving two fee subscriptions running.
        stateSubscription?.let { DisposableHelper.dispose(it) }
        val feeStates = balanceProvider.observeFeeState().observeOnMain()

        // Show the spinner while the fee state is loading.
        val withProgress = vn.k_2(feeStates, Consumer<Disposable> {
            spinnerEvent.accept(true)
        })

        val observer = qn.j_2<FeeState>(
            Consumer<FeeState> { feeMessage ->
                val currentMessages = messagesStore.value.get()?.toList() ?: emptyList()
                val filtered = currentMessages.filterNot { it is StatusMessage.LinkText }
                messagesStore.accept(filtered)

                // The spinner stays on for states other than FeeLoaded.
                if (feeMessage is FeeState.FeeLoaded) {
                    spinnerEvent.accept(false)
                }
                stateStore.accept(feeMessage as Any)
            },
            Consumer<Throwable> { e1: Throwable ->
                spinnerEvent.accept(false)
                reportError(e1)
            }
        )

        // The observer is stored after subscribing so onDetach or the next retry can dispose it.
        withProgress.a(observer)
        stateSubscription = observer
    }

    /**
     * Network failures raise the connection flag; anything else puts a LinkText message at the
     * head of the list.
     */
    fun reportError(e1: Throwable) {
        if (e1 is NoConnectionException || e1 is UnknownHostException || e1 is ConnectException) {
            connectionErrorState.accept(true)
        } else {
            val currentMessages = messagesStore.value.get()?.toList() ?: emptyList()
            val errorMsg = StatusMessage.LinkText(
                text = resources.getString(2131951912),
                label = resources.getString(2131951759)
            )
            // New errors go first, so the newest message is shown before older ones.
            messagesStore.accept(listOf(errorMsg) + currentMessages)
        }
    }

    /**
     * Resets all four field errors, then opens the QR scanner for this wallet's blockchain.
     */
    class ClearStateConsumer(private val viewModel: WalletViewModel2) : Consumer<Unit> {
        override fun accept(p0: Unit) {
            viewModel.inputErrorState.accept(FieldState.Valid)
            viewModel.addressErrorState.accept(FieldState.Valid)
            viewModel.warningState.accept(FieldState.Valid)
            viewModel.amountErrorState.accept(FieldState.Valid)
            // Throws if no wallet summary has been loaded yet.
            val state = viewModel.summaryState.current() as WalletSendModel
            val scanQr = UiEvent.ScanQr(name = state.blockchain, assetId = viewModel.walletId)
            viewModel.navigation.accept(scanQr)
        }
    }

    object WalletExtractor : Function<Optional<*>, Wallet> {
        /**
         * An empty Optional throws here, which reaches the error consumer and navigates back.
         */
        override fun apply(t: Optional<*>): Wallet = t.value!! as Wallet
    }

    /**
     * Drops the LinkText error and retries fee loading.
     */
    class DismissMessageConsumer(private val viewModel: WalletViewModel2) : Consumer<Unit> {
        override fun accept(p0: Unit) {
            val currentMessages = viewModel.messagesStore.value.get()?.toList() ?: emptyList()
            val filtered = currentMessages.filterNot { it is StatusMessage.LinkText }
            viewModel.messagesStore.accept(filtered)
            viewModel.observeState()
        }
    }
}
