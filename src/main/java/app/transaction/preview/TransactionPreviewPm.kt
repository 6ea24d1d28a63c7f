/*
 * Presenter for a transaction preview screen: on binding it fetches the transaction in the
 * background, feeds the reduced result into pendingActions, and wires pendingActions and the
 * contact-support action into further subscriptions held in disposables. A failed fetch replaces
 * the details state with a single empty row instead. getSupportLink wraps the suspending support
 * link load as a Single.
 */
package app.transaction.preview

import me.dmdev.rxpm.bindTo
import app.core.DispatchFunction
import app.navigation.ActionHandler
import app.navigation.ActionDispatcher2
import app.navigation.DispatchingFunctionAdapter
import app.core.EventHandler
import app.util2.ActionHandler as UtilActionHandler
import app.util.ActionUtils
import app.util.CollectionUtils
import app.text.DialogTextProvider as SyncDependencies
import app.transactions.ui.TransactionItemsMapper
import txdetails.TxDetailsDataModel
import app.wallet.EmptyRow
import app.wallet.WalletModule
import app.wallet.StateObserver
import app.wallet.TaskDispatcher
import app.wallet.sync.FetchTransactionUseCase
import app.wallet.sync.SupportEmailProvider
import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.TxAddressResolver
import app.di2.PipelineFunction
import app.bundle.observeOnMainObservable
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoObservable
import app.bundle.subscribeOnIoSingle
import app.support.SupportLink
import app.domain.BalanceFlow
import screen.ScreenPresenter
import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.rx3.rxSingle

internal class TransactionPreviewPm(
    val interactor: FetchTransactionUseCase,
    private val supportLinkProvider: SupportEmailProvider,
    syncDependencies: SyncDependencies,
    transactionItemsMapper: TransactionItemsMapper,
    transactionShareUseCase: TransactionShareUseCase,
    txAddressResolver: TxAddressResolver
    ) : ScreenPresenter(syncDependencies, transactionItemsMapper, transactionShareUseCase, txAddressResolver) {
    private val primaryEvents = this bindTo DispatchFunction(this, 1)
    private val secondaryEvents = this bindTo WalletModule(this, 1)

    override fun bindOutputs() {
        // super runs first so the base bindings exist before this subclass subscribes.
        super.bindOutputs()
        subscribeState()
        // Each pendingActions value goes through the map and filter on an IO thread, and results
        // and errors are delivered on the main thread.
        disposables.add(ObservableUtil.observe(pendingActions, pendingActions).map(ActionHandler(this, 2)).filter(DispatchingFunctionAdapter(this, 2)).subscribeOnIoObservable().observeOnMainObservable().subscribe(EventHandler(this, 1), TaskDispatcher(this, 1)))
        // Errors on this stream are passed to ErrorLogConsumer, whose accept does nothing.
        disposables.add(pendingActions.hide().subscribe(StateObserver(this, 2), ErrorLogConsumer))
        // Subscribing with no handlers starts the transformed contact-support stream; the cast
        // assumes the call returns an Observable.
        disposables.add((ActionDispatcher2(this, 1)(contactSupportAction.observable) as io.reactivex.rxjava3.core.Observable<*>).subscribe())
    }

    override fun getSupportLink(): Single<SupportLink> {
        // rxSingle runs the suspending load each time the Single is subscribed.
        return rxSingle { supportLinkProvider.loadSupportLink() }
    }

    override fun clicks() = primaryEvents

    override fun observeState() = secondaryEvents

    private fun subscribeState() {
        // Fetches on the interactor's background scheduler, flat-maps and reduces the result, then
        // pushes it into pendingActions; the cast to TransactionItem throws for any other type.
        disposables.add(BalanceFlow(interactor.backgroundScheduler.observe(interactor.fetchTransaction)).flatMap(UtilActionHandler(interactor, 5) as io.reactivex.rxjava3.functions.Function<Any, Single<Any>>).map(PipelineFunction(interactor.reducer, 9)).subscribeOnIoSingle().observeOnMainSingle().subscribe(Consumer { pendingActions.accept(it as app.alerts.model.TransactionItem) },
        Consumer {
            // On any error in the chain, the details input receives a model holding only EmptyRow
            // with the flag false.
            ActionUtils.dispatch(inputOne, TxDetailsDataModel(CollectionUtils.wrapSingleton(
                EmptyRow), false)) }))
    }

    /** The screen's details state, which DispatchingFunctionAdapter kind 2 hands its current value again. */
    val viewState get() = outputOne

    /** Reads [viewState]'s current value (DispatchingFunctionAdapter kind 2). */
    val source = ViewStateSource()

    inner class ViewStateSource {
        fun current(): TxDetailsDataModel = viewState.value
    }
}
