/*
 * Drives the fixed-rate swap screen. The base class gets its state source, action handler and
 * entity source from the create methods, and this class adds the processing sheet's state, command
 * and actions. TransferEntityLoader turns the fee entity into an optional transfer, which is the
 * input type TransferSender takes. TransferSender builds, sends and submits that transfer and maps
 * the result to an Outcome. onStart subscribes to the store's events on the main thread and keeps
 * the Disposable both in disposables and in subscription.
 */
package app.jalveno

import app.analytics.Analytics
import common.ConfigState
import app.common.Optional
import app.common.Outcome
import app.config.AppConfig
import app.errors.ErrorHandler
import app.events.EventConsumer
import app.exceptions.TransferBuildException
import app.exchange.jalveno.JalvenoTransferTxEntity
import app.exchange.jalveno.FeeCalculatedEntity
import app.exchange.jalveno.RateType
import app.exchange.state.FeeCalculator
import app.exchange.state.LimitsProvider
import app.exchange.state.RateProvider
import app.flow.FlowConverters
import app.navigation.ScreenRouter
import resources.ResourcesRepository as ResourceProvider
import app.sender.WalletLoader
import app.swapbase.BaseSwapViewModel
import app.swapbase.ErrorToOutcome
import app.swapbase.ResultMapper
import app.swapbase.SwapService
import app.swapbase.SwapSubmitMapper
import app.transaction.TransactionResult
import app.transfer.ExchangeRepository
import schedulers.RxSchedulers as RxHelpers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.list.LoadingItemModel
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

class SwapViewModel(
    val swapService: SwapService,
    val exchangeRepository: ExchangeRepository,
    val feeCalculator: FeeCalculator,
    val rateProvider: RateProvider,
    val limitsProvider: LimitsProvider,
    val walletLoader: WalletLoader,
    router: ScreenRouter,
    appConfig: AppConfig,
    resources: ResourceProvider,
    errorHandler: ErrorHandler,
    analytics: Analytics
) : BaseSwapViewModel<FeeCalculatedEntity>(router, rateProvider, resources, errorHandler, limitsProvider, appConfig, analytics) {

    /** The rows of the swap's processing sheet (app.jalveno.JalvenoFragment). */
    val contentState = state<List<LoadingItemModel>>(emptyList())

    /** Closes the processing sheet. */
    val closeCommand = command<Unit>()

    /** The sheet's links: a new exchange, the terms, the privacy policy and support. */
    val openExchangeAction = action<Unit>()
    val openTermsAction = action<Unit>()
    val openPrivacyAction = action<Unit>()
    val openSupportAction = action<Unit>()

    /** The store's event subscription (onStart); app.wallet.ripple.WalletStateCombiner kind 1 ends it. */
    var subscription: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun onStart() {
        super.onStart()
        // The store is converted to an Observable and delivered on the main thread; errors go to
        // ErrorLogger, which only prints them.
        val events = RxHelpers.observeOnMain(FlowConverters.toObservable(store))
        val observer = events.subscribe(EventConsumer(this, 1), ErrorLogger)
        disposables.add(observer)
        // Keeping the Disposable in both places means it is cleared with the view model but can
        // also be ended earlier on its own.
        subscription = observer
    }

    override fun createStateSource(): () -> Observable<ConfigState<Outcome<TransactionResult>>> = StateSource(this, 0)

    /**
     * SwapActionHandler kind 0 is the case that maps each ConfigState into stateSubject for this
     * view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createActionHandler(): (ConfigState<out Outcome<out TransactionResult>>) -> Unit =
        SwapActionHandler(this, 0) as (ConfigState<out Outcome<out TransactionResult>>) -> Unit

    override fun createEntitySource(): () -> Single<Optional<FeeCalculatedEntity>> = EntitySource(this, 0)

    class TransferEntityLoader(val viewModel: SwapViewModel) : Function<Optional<FeeCalculatedEntity>, Single<*>> {

        override fun apply(entity: Optional<FeeCalculatedEntity>): Single<*> {
            // Only the first wallet emitted is used; if walletChanges completes without one,
            // firstOrError fails the Single with NoSuchElementException.
            val walletChanges = viewModel.rateProvider.walletChanges()
            val firstWallet = walletChanges.firstOrError()
            val quoteMapper = WalletQuoteMapper(viewModel, entity)
            return firstWallet.flatMap(quoteMapper)
        }
    }

    class TransferSender(val viewModel: SwapViewModel) :
        Function<Optional<JalvenoTransferTxEntity<FeeCalculatedEntity>>, Single<*>> {

        @Throws(TransferBuildException::class)
        override fun apply(transfer: Optional<JalvenoTransferTxEntity<FeeCalculatedEntity>>): Single<*> {
            val result: Single<*>
            if (transfer.present) {
                val repository = viewModel.exchangeRepository
                val entity = transfer.`val`!!
                // A TransferBuildException from building the transfer is thrown by apply itself,
                // outside the Single, so the onErrorReturn below does not map it.
                val request = repository.buildTransfer(entity)
                val walletId = entity.entity.walletId
                val sent = viewModel.walletLoader.send(request, walletId)
                val rateType = RateType.FIXED_RATE
                // After a successful send, the submitter reads the wallet id from this same
                // transfer.
                val submitter = SwapParamsSubmitter(viewModel, transfer)
                val submitMapper = SwapSubmitMapper(viewModel, submitter, rateType)
                val submitted = sent.flatMap(submitMapper)
                // ValueSelector kind 0 only casts the result to Outcome. ErrorToOutcome then turns
                // any error in the send or submit chain into a value instead of a failed Single.
                val mapped = submitted.map(ResultMapper(ValueSelector(0)))
                result = mapped.onErrorReturn(ErrorToOutcome(0))
            } else {
                // Without a prepared transfer the screen stays in the loading state
                result = Single.just(ConfigState.SwapLoading)
            }
            return result
        }
    }

    /** The fixed-rate transfer built for this swap, once there is one (app.jalveno.ComponentSupplier kind 0 reads it). */
    val fixedTransactionStore = FixedTransactionStore()

    class FixedTransactionStore {
        // Because the relay starts with an empty Optional, every subscriber receives a value at
        // once, and each new transfer replaces the one before.
        val relay: com.jakewharton.rxrelay3.BehaviorRelay<Optional<JalvenoTransferTxEntity<*>>> =
            com.jakewharton.rxrelay3.BehaviorRelay.createDefault(Optional(null))
    }

    /** The stored transfer; none stored fails the load (its error state). */
    class TransactionFilter(val viewModel: SwapViewModel) : Function<Optional<JalvenoTransferTxEntity<*>>, JalvenoTransferTxEntity<*>> {
        override fun apply(stored: Optional<JalvenoTransferTxEntity<*>>): JalvenoTransferTxEntity<*> =
            stored.value ?: throw NoSuchElementException("no fixed-rate transfer")
    }

    /** A transfer as the screen's loaded state. */
    class StateMapper(val viewModel: SwapViewModel) : Function<JalvenoTransferTxEntity<*>, app.common.ResultState<JalvenoTransferTxEntity<*>>> {
        override fun apply(transfer: JalvenoTransferTxEntity<*>) = app.common.ResultState.Data(transfer)
    }
}
