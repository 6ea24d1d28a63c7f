/*
 * Presents a send form for one wallet. bindStreams turns the wallet stream into the header model,
 * scanned text into the address input, button taps into a validation run that ends in navigation
 * or field errors, and the status-message list into the bottom error. observeState feeds fee
 * states from balanceProvider into `amount` and drives the spinner, and reportError sorts failures
 * into a connection flag or a prepended link message. messagesStore is the list every handler
 * reads, filters and re-emits. The fee observer is kept outside `disposables`, so observeState
 * replaces it and release disposes it.
 */
package app.ui.send2

import app.analytics.CallbackAdapter
import app.base.BasePresenter
import app.binding.ActionUtils
import me.dmdev.rxpm.action as BindingHelperAction
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl
import app.bundle.observeOnMain
import app.bundle.observeOnMainFlowable
import app.bundle.subscribeOnIo
import app.clicks.ClickConsumer
import app.clicks.ClickHandler
import app.data.Optional
import app.event.UiEvent
import app.functions.AddressRequestFunction
import app.relay.StateHolder
import app.resources.ResourcesRepository
import app.wallet.ripple.FeeState
import app.wallet.ripple.RippleGatewayHolder
import app.wallet.send.ButtonLabel as FieldState
import app.wallet.send.StatusMessage
import app.wallet.send.WalletSendModel
import app.wallet10.Wallet
import me.dmdev.rxpm.Command
import ui.fragment.Message
import app.wallet3.AssetBalanceRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import java.net.ConnectException
import java.net.UnknownHostException

class WalletViewModel2(
    val walletStore: AssetBalanceRepository,
    val resources: ResourcesRepository,
    val walletId: String,
    val balanceProvider: RippleGatewayHolder,
    val router: SendLimitDependencies,
    val resultMapper: ValidationErrorMapper,
) : BasePresenter() {

    /**
     * The Dagger graph's form (wallet.asset.WalletAssetFactory): it also hands a payment-link parser and a
     * message mapper, which this model reads itself ([configuration], MessagesMapper), so they are not kept.
     */
    constructor(
        walletController: AssetBalanceRepository,
        resourcesRepository: ResourcesRepository,
        assetId: String,
        gateway: RippleGatewayHolder,
        parser: app.wallet.sync.WalletUriParser,
        sendLimitDependencies: SendLimitDependencies,
        validationErrorMapper: ValidationErrorMapper,
        messageMapper: app.exchange4.MessageMapper,
    ) : this(walletController, resourcesRepository, assetId, gateway, sendLimitDependencies, validationErrorMapper)

    /**
     * The live fee-state observer; observeState disposes the previous one before subscribing
     * again, and release disposes it because it is not in `disposables`.
     */
    var stateSubscription: LambdaObserver<FeeState>? = null
    /**
     * Disposed and cleared in release, alongside the fee observer.
     */
    var syncSubscription: Disposable? = null

    /** The payment-link parser (app.di2.WalletLookupMapper reads it here). */
    val configuration: app.wallet.sync.WalletUriParser get() = app.wallet.sync.WalletUriParser

    /** The receiver's address (a scanned one is put here too). */
    val addressInput = inputControl()

    /** The destination tag: digits only. */
    val destinationTagInput = inputControl(
        formatter = { LovelaceBalanceFunction(0)(it) as String }
    )

    /**
     * Each tap starts one validation run in bindStreams; concatMapSingle queues taps, so a second
     * tap waits until the first run's Single finishes.
     */
    val buttonClicks = BindingHelperAction<Unit>()
    val usdClicks = BindingHelperAction<Unit>()
    /**
     * Each scanned string is resolved by AddressRequestFunction, one at a time, and a successful
     * result replaces the address text.
     */
    val scanResult = BindingHelperAction<String>()
    val inputActionClicks = BindingHelperAction<Unit>()
    val insufficientBalanceClicks = BindingHelperAction<Unit>()

    /**
     * Each tap clears all four field errors, then navigates to ScanQr with the wallet name from
     * currency.value, so it relies on the wallet stream having already produced a header model.
     */
    val scanClicks = BindingHelperAction<Unit> { doOnNext(ClearStateConsumer(this@WalletViewModel2)) }
    /** [scanClicks] (clearing the entered state) under the name app.ui.AnalyticsClickListener's last kind taps it by. */
    @JvmField val maxAmountState = scanClicks
    /**
     * Each tap drops link messages and restarts fee observation, which is how a failed fee load is
     * retried.
     */
    val warningClicks = BindingHelperAction<Unit> { doOnNext(DismissMessageConsumer(this@WalletViewModel2)) }

    /**
     * Turned on when the fee stream or a validation run is subscribed; turned off by
     * ResultHandler, by a Loaded fee state, or by a fee error.
     */
    val progressVisible = command<Boolean>()

    /** [progressVisible] under the name app.balances.SwitchingHandler's other kinds show the spinner by. */
    val spinnerEvent get() = progressVisible

    /** [progressVisible] under the name app.analytics.CallbackAdapter's error branch hides the spinner by. */
    val isLoading get() = progressVisible

    /** [walletStore] under the name app.relay.socket.EventRouter kind 10 looks the wallet up by. */
    val walletRepository get() = walletStore
    /**
     * Fired by ResultHandler when the mapped validation errors carry a dismiss value.
     */
    val dismissEvent = command<Unit>()

    /** The fiat row's tap: the tooltip shows, or hides when shown (app.clicks.ClickConsumer kind 11). */
    val showTooltip = command<Unit>()
    /**
     * Fired just before navigation when validation returns no errors.
     */
    val successEvent = command<Unit>()

    val inProgress = state(false)
    /**
     * Set to true only by reportError, for unknown-host and connection failures.
     */
    val connectionErrorState = state(false)
    /**
     * The message shown at the bottom, picked by ValidationMessageConsumer from the mapped message
     * list.
     */
    val bottomError = state<app.utils.domain.SimpleErrorModel>()
    /**
     * These four field error states are written by ResultHandler from mapped validation errors and
     * reset to Empty by input edits and by scan taps.
     */
    val inputErrorState = state<FieldState>()
    val addressError = state<FieldState>()
    val amountErrorState = state<FieldState>()
    val destinationTagError = state<FieldState>()
    /**
     * Header model rebuilt from each wallet emission in bindStreams.
     */
    val currency = state<WalletSendModel>()

    /**
     * Latest fee state from observeState, starting at EMPTY; a validation run waits for the first
     * Loaded value here.
     */
    val amount = state<FeeState>(FeeState.EmptyFeeState.EMPTY)
    /**
     * Shared status-message list. Every update reads the current value, builds a new list and
     * accepts it; new notices and link messages go to the front, so index 0 is the newest.
     */
    val messagesStore = StateHolder.createDefault(emptyList<StatusMessage>())

    override fun bindStreams() {
        // An empty Optional makes WalletExtractor throw, which ends this stream in
        // walletErrorConsumer.
        val walletFlow = walletStore.observeWallet(walletId)
            .map(WalletExtractor)
            .observeOnMainFlowable()

        val walletConsumer = Consumer<Wallet> { wallet ->
            val name = wallet.shortName
            val symbol = wallet.shortName
            val blockchain = wallet.name
            val iconUrl = wallet.lightIconUrl
            val networkIconUrl = wallet.additionalIcons?.lightImage
            val currency = wallet.shortName
            val icon = app.models.Balance(currency, iconUrl, networkIconUrl)

            val template = resources.getString(2131952992)
            // The balance is cut, not rounded, to 7 decimals, and trailing zeros are removed
            // before it fills the template: 12.345678912 becomes 12.3456789, and 5.1000000 becomes
            // 5.1.
            val balanceFormatted = String.format(template, wallet.balance.setScale(7, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString(), wallet.shortName)
            val networkName = wallet.fiatName
            val model = WalletSendModel(name, symbol, blockchain, wallet.shortName, balanceFormatted, icon, networkName)

            this@WalletViewModel2.currency.accept(model)
        }
        val walletErrorConsumer = Consumer<Throwable> {
            // Any wallet stream failure, a missing wallet included, leaves the screen.
            navigation.accept(UiEvent.Back)
        }
        disposables.add(walletFlow.subscribe(walletConsumer, walletErrorConsumer, Functions.EMPTY_ACTION))

        // Fee observation starts with the bindings; later restarts come from
        // DismissMessageConsumer.
        observeState()

        val feeClicks = ActionUtils.relay(scanResult)
        val feeObservable = feeClicks
        val addressRequests = AddressRequestFunction(this, 10)
        // Scans are resolved in arrival order; only EvmSuccess results reach the input, and errors
        // are dropped by NoOpErrorConsumer.
        disposables.add(
            feeObservable.concatMapSingle(addressRequests).observeOnMain()
                .subscribe(AddressConsumer(this), NoOpErrorConsumer, Functions.EMPTY_ACTION)
        )

        val titleClicks = ActionUtils.relay(buttonClicks)
        val titleObservable = titleClicks
        val validation = ValidationPipelineMapper(this)
        // The validation Single is built and run on the IO scheduler and delivered on main, where
        // ResultHandler applies the outcome; errors go to CallbackAdapter.
        disposables.add(
            titleObservable.concatMapSingle(validation).subscribeOnIo().observeOnMain()
                .subscribe(ResultHandler(this), CallbackAdapter(this, 11), Functions.EMPTY_ACTION)
        )

        val messages = messagesStore
        // Every change to messagesStore is mapped to a Messages value and shown as the bottom
        // error.
        disposables.add(
            messages.map(MessagesMapper).observeOnMain().subscribeOnIo()
                .subscribe(ValidationMessageConsumer(this), IgnoreErrorConsumer, Functions.EMPTY_ACTION)
        )

        // Fiat-row taps go to ClickConsumer; errors only print a stack trace.
        disposables.add(
            ActionUtils.relay(usdClicks).subscribe(ClickConsumer(this, 11), PrintErrorConsumer, Functions.EMPTY_ACTION)
        )

        // The tag's icon clears the tag (app.clicks.ClickHandler kind 11).
        disposables.add(
            ActionUtils.relay(inputActionClicks).subscribe(ClickHandler(this, 11), LogErrorConsumer, Functions.EMPTY_ACTION)
        )

        // Editing an input clears the error shown for it.
        val addressTextRelay = ActionUtils.relay(destinationTagInput.textChanges)
        val addressTextChanges = addressTextRelay
        val addressDisposable = addressTextChanges.subscribe(
            Consumer<String> {
                destinationTagError.accept(FieldState.Empty)
            },
            StackTraceLogger,
            Functions.EMPTY_ACTION
        )
        disposables.add(addressDisposable)

        val balanceTextRelay = ActionUtils.relay(addressInput.textChanges)
        val balanceTextChanges = balanceTextRelay
        disposables.add(
            balanceTextChanges.subscribe(
                Consumer<String> {
                    // Editing the address input clears the address error state, not the amount
                    // error.
                    addressError.accept(FieldState.Empty)
                },
                Consumer<Throwable> { error -> error.printStackTrace() },
                Functions.EMPTY_ACTION
            )
        )
    }

    /**
     * Disposes the two subscriptions kept outside `disposables` and nulls them, so a later
     * observeState finds nothing to dispose.
     */
    override fun release() {
        stateSubscription?.let { DisposableHelper.dispose(it) }
        stateSubscription = null
        syncSubscription?.dispose()
        syncSubscription = null
    }

    /**
     * Restarts fee observation. The old observer is disposed first, so repeated calls keep only
     * one subscription, and the new observer is stored once subscribed.
     */
    fun observeState() {
        stateSubscription?.let { DisposableHelper.dispose(it) }
        val feeStates = balanceProvider.observeFeeState().observeOnMain()

        // Show the spinner while the fee state is loading.
        val withProgress = feeStates.doOnSubscribe(Consumer<Disposable> {
            progressVisible.accept(true)
        })

        val observer = LambdaObserver<FeeState>(
            Consumer<FeeState> { feeMessage ->
                val currentMessages = messagesStore.value?.toList() ?: emptyList()
                // Each fee emission clears link messages, so the error link from a failed load
                // disappears once a new state arrives.
                val filtered = currentMessages.filterNot { it is StatusMessage.LinkText }
                messagesStore.accept(filtered)

                // The spinner stays on for states other than Loaded.
                if (feeMessage is FeeState.Loaded) {
                    progressVisible.accept(false)
                }
                // Every state, Loaded or not, is stored after the spinner check.
                amount.accept(feeMessage)
            },
            Consumer<Throwable> { e1: Throwable ->
                progressVisible.accept(false)
                // An error ends the fee stream; it stays stopped until observeState runs again,
                // for example after a warning tap.
                reportError(e1)
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )

        // The observer is stored after subscribing so release or the next retry can dispose it.
        withProgress.subscribe(observer)
        stateSubscription = observer
    }

    /**
     * Unknown-host and connect failures only raise the connection flag. Any other throwable
     * prepends a link message built from two string resources, so repeated failures stack several
     * link messages until a fee emission or a warning tap clears them.
     */
    fun reportError(e1: Throwable) {
        if (e1 is UnknownHostException || e1 is ConnectException) {
            connectionErrorState.accept(true)
        } else {
            val currentMessages = messagesStore.value?.toList() ?: emptyList()
            val errorMsg = StatusMessage.LinkText(
                message = resources.getString(2131951912),
                linkMessage = resources.getString(2131951759)
            )
            messagesStore.accept(listOf(errorMsg) + currentMessages)
        }
    }

    /**
     * Runs on each scan tap: resets the field errors and requests the QR scanner for this wallet.
     */
    class ClearStateConsumer(private val viewModel: WalletViewModel2) : Consumer<Unit> {
        override fun accept(p0: Unit) {
            viewModel.inputErrorState.accept(FieldState.Empty)
            viewModel.addressError.accept(FieldState.Empty)
            viewModel.destinationTagError.accept(FieldState.Empty)
            viewModel.amountErrorState.accept(FieldState.Empty)
            val state = viewModel.currency.value
            val scanQr = UiEvent.ScanQr(name = state.walletName, assetId = viewModel.walletId)
            viewModel.navigation.accept(scanQr)
        }
    }

    /**
     * Unwraps a wallet Optional. An empty value throws NullPointerException and a non-Wallet value
     * throws ClassCastException; both reach the wallet stream's error consumer.
     */
    object WalletExtractor : Function<Optional<*>, Wallet> {
        override fun apply(t: Optional<*>): Wallet = t.value!! as Wallet
    }

    /**
     * Runs on each warning tap: removes link messages, then calls observeState to retry fee
     * loading.
     */
    class DismissMessageConsumer(private val viewModel: WalletViewModel2) : Consumer<Unit> {
        override fun accept(p0: Unit) {
            val currentMessages = viewModel.messagesStore.value?.toList() ?: emptyList()
            val filtered = currentMessages.filterNot { it is StatusMessage.LinkText }
            viewModel.messagesStore.accept(filtered)
            viewModel.observeState()
        }
    }

    companion object {
        /** [reportError] as the merged screen callbacks call it (app.analytics.CallbackAdapter's error branch). */
        @JvmStatic
        fun handleError(viewModel: WalletViewModel2, error: Throwable) = viewModel.reportError(error)
    }
}
