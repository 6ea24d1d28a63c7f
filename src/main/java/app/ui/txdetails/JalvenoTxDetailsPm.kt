package app.ui.txdetails

import action.PmAction
import actions2.ActionType
import app.bundle.observeOnUi
import app.bundle.subscribeInBackground
import app.bundle.withSchedulers
import app.bundle.withSingleSchedulers
import app.text.DialogTextProvider as SyncDependencies
import app.transactions.ui.TransactionItemsMapper
import app.transactions.ui.TxDetailsMapper
import app.wallet.balance.CexRateProvider
import app.wallet.sync.ExchangeHoldHandler
import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.TxAddressResolver
import consumers.ActionResultConsumer
import txdetails.TxDetailsState
import io.noone.androidwallet.R
import app.alerts.model.ExchangeTransactionItem as JalvenoTransactionViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.rx3.rxSingle
import messages.CustomElement
import presentation.BindingHelper
import reload.ReloadRequest
import requests.ActionRequest
import resources.ResourcesRepository
import results.ReloadResultConsumer
import screen.ScreenPresenter
import support.SupportLink

/**
 * Shows one Jalveno exchange: starts from the passed view model, then follows live updates for
 * the same exchange id and remaps the details list on each change.
 */
class JalvenoTxDetailsPm(
    val transaction: JalvenoTransactionViewModel,
    private val addressResolver: TxAddressResolver,
    private val viewModelMapper: TxDetailsMapper,
    private val supportRepository: ExchangeHoldHandler,
    private val resources: ResourcesRepository,
    val transactionRepository: CexRateProvider,
    itemsMapper: TransactionItemsMapper,
    shareUseCase: TransactionShareUseCase,
    syncDeps: SyncDependencies
) : ScreenPresenter(syncDeps, itemsMapper, shareUseCase, addressResolver) {

    /** The exchange orders' source under the name app.util2.ActionHandler's last kind reads it by. */
    val settings2: CexRateProvider get() = transactionRepository

    /** The running action or reload; a new one, and onStop, dispose it (the other subscriptions stay in the disposables). */
    var actionSubscription: Disposable? = null

    /** The screens to open ([uiEvents]), under the name the network link step sends the explorer page to (app.di2.PipelineFunction's default mode). */
    val eventsRelay get() = uiEvents

    // Actions coming from the list items
    override fun getStateAction(): PmAction<TxDetailsState> = stateActionOwn
    private val stateActionOwn: PmAction<TxDetailsState> = BindingHelper.createAction(this) {
        // Each state sent from a list item goes to the status handler before the action emits it
        // onward.
        it.doOnNext(JalvenoStatusHandler(this))
    }

    /**
     * Built with no handler, so retry clicks reach the action but start no work here.
     */
    override fun getRetryAction(): PmAction<Unit> = retryActionOwn
    private val retryActionOwn: PmAction<Unit> = BindingHelper.createAction(this, null)

    override fun getDetailsAction(): PmAction<ActionType> = detailsActionOwn
    private val detailsActionOwn: PmAction<ActionType> = BindingHelper.createAction(this) {
        it.doOnNext(JalvenoActionHandler(this))
    }

    /** The base's screen inputs; this screen follows its exchange's updates instead, so they start no work here. */
    private val observeState: PmAction<Unit> = BindingHelper.createAction(this, null)
    private val clicks: PmAction<Unit> = BindingHelper.createAction(this, null)

    override fun observeState() = observeState

    override fun clicks() = clicks

    override fun bindOutputs() {
        super.bindOutputs()
        // Seeding the state holder first lets the stream below map the initial transaction as well
        // as later updates.
        this.pendingActions.accept(transaction)

        outputTitle.accept(transaction.title)
        // Immediate render from the passed transaction, so the list is not empty while live
        // updates are pending.
        disposables.add(
            Single.just(transaction)
                .map { transaction -> viewModelMapper.buildDetails(transaction) }
                .subscribe({
                    outputOne.accept(it)
                }, DetailsErrorIgnorer)
        )

        // Every update for this exchange id replaces the held state; update errors are dropped,
        // leaving the last known state on screen.
        disposables.add(
            transactionRepository.observeTransaction(this.transaction.exchangeInfo.orderId)
                .withSchedulers()
                .subscribe(
                    {
                        this.pendingActions.accept(it)
                    },
                    UpdateErrorIgnorer
                )
        )

        // Mapping runs off the UI thread and only the result is posted back; the cast assumes the
        // holder only carries Jalveno view models.
        disposables.add(
            pendingActions
                .map { viewModelMapper.buildDetails(it as JalvenoTransactionViewModel) }
                .subscribeInBackground()
                .observeOnUi()
                .subscribe(
                    { outputOne.accept(it) },
                    StateErrorIgnorer
                )
        )
    }

    override fun onStop() {
        // Cancels an in-flight action or reload; the other subscriptions stay in the disposables.
        actionSubscription?.dispose()
    }

    override fun getSupportLink(): Single<SupportLink> {
        // Bridges the suspending fetch into a Single that runs when subscribed.
        return rxSingle { supportRepository.fetchSupportLink() }
    }

    private object DetailsErrorIgnorer : Consumer<Throwable> {
        override fun accept(p0: Throwable) {
        }
    }

    private object UpdateErrorIgnorer : Consumer<Throwable> {
        override fun accept(p0: Throwable) {
        }
    }

    private object StateErrorIgnorer : Consumer<Throwable> {
        override fun accept(p0: Throwable) {
        }
    }

    class JalvenoActionHandler(
        private val pm: JalvenoTxDetailsPm
    ) : Consumer<ActionType> {

        /**
         * Disposing first means a quick second tap cancels the earlier request, so only one result
         * reaches the presenter.
         */
        override fun accept(actionType: ActionType) {
            // Only the latest requested action stays subscribed
            pm.actionSubscription?.dispose()
            pm.actionSubscription = Single.just(pm.transaction)
                .flatMap(ActionRequest(2, actionType, pm))
                .withSingleSchedulers()
                .subscribe(ActionResultConsumer(pm, 13), ActionErrorIgnorer)
        }

    }

    class JalvenoStatusHandler(
        private val pm: JalvenoTxDetailsPm
    ) : Consumer<TxDetailsState> {

        override fun accept(state: TxDetailsState) {
            when (state) {
                TxDetailsState.Reload -> {
                    // Reload shares the action slot, so a reload cancels any running action and
                    // vice versa.
                    pm.actionSubscription?.dispose()
                    pm.actionSubscription = Single.just(pm.transaction)
                        .flatMap(ReloadRequest(pm, 17))
                        .withSingleSchedulers()
                        .subscribe(ReloadResultConsumer(pm, 18), ReloadErrorIgnorer)
                }
                TxDetailsState.Ignored -> {
                    // Do nothing
                }
                TxDetailsState.ShowError -> {
                    // A fixed generic message is shown; the state carries no error detail.
                    val customElement = CustomElement(
                        pm.resources.getString(R.string.floating_error_default_message2)
                    )
                    pm.subject.accept(customElement)
                }
            }
        }
    }
}
