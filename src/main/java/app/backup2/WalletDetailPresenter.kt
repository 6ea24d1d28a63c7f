/*
 * Presenter base that connects RxJava streams to presenter states and to handler objects built
 * around itself. pricesRelay holds the current input item list. bindStreams forwards each list to
 * priceSubject and a non-empty flag to a dispatcher, while observePrices writes an error-flagged
 * copy of the first list back into pricesRelay. Other chains map the first address, feeState
 * values and assetState values into handlers.
 */
package app.backup2

import app.actions.ActionInvoker
import app.actions.DialogActionFunction
import app.backup.BackupType
import app.base.BasePresenter
import app.bits.WalletViewMapper
import app.bundle.observeOnMainObservable
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoObservable
import app.bundle.subscribeOnIoSingle
import app.di2.PipelineFunction
import app.erc20.send.MultiFunctionAdapter
import app.event.UiEvent
import app.input.InputListItem
import app.navigation.ActionHandler
import app.presentation.ActionUtils
import app.presentation.EventObserver
import app.presentation.FlowCollector2
import app.rx.ReactiveStateUtil
import me.dmdev.rxpm.State as MutableFeeState
import app.cylevan.CompositeHandler
import app.cylevan.DelegatingHandler
import app.cylevan.RequestDispatcher
import navigation.Router as AppRouter
import app.rx.ObservableUtil
import app.rx.ObservableUtil as RelayObservables
import app.asset2.TaskDispatcher
import app.wallet4.WalletAssetMapper
import wallet.create.WalletCreationSource
import io.reactivex.rxjava3.internal.functions.Functions

abstract class WalletDetailPresenter(
    manageWalletInteractor: WalletCreationSource, navigator: AppRouter,
) : BasePresenter() {
    abstract fun onViewReady()
    val interactor = manageWalletInteractor

    val pricesState =
        observeState<Unit>(DialogActionFunction(this, 1))
    val balanceState = observeState<Unit>(ActionInvoker(this, 1))
    val feeState: me.dmdev.rxpm.Action<List<InputListItem>> =
        observeState(null)

    val assetState =
        observeState<Any>(null)

    val priceSubject: MutableFeeState<List<InputListItem>> = FlowCollector2.create(this)

    val balanceSubject = FlowCollector2.create<Boolean>(this)

    val feeSubject: MutableFeeState<List<InputListItem>> = FlowCollector2.create(this)

    val scope = EventObserver.create(this)

    /**
     * BehaviorRelay keeps the latest list and replays it to each new subscriber; as a relay it
     * never emits errors or completes.
     */
    val pricesRelay: com.jakewharton.rxrelay3.BehaviorRelay<List<InputListItem>> = com.jakewharton.rxrelay3.BehaviorRelay.create()

    val navigator: AppRouter = navigator

    final override fun observePrices() {

        val relay = pricesRelay
        // firstOrError takes one list and then ends, so writing the flagged copy back into
        // pricesRelay cannot start another pass. Errors, including the source completing with no
        // item, are dropped by IgnoreErrorConsumer.
        oneShotDisposables.add(
            ObservableUtil.asObservable(relay, relay).firstOrError()
                .map(CopyPricesMapper)
                .subscribe(io.reactivex.rxjava3.functions.Consumer<List<InputListItem>> { pricesRelay.accept(it) }, IgnoreErrorConsumer)
        )
    }

    final override fun bindStreams() {

        val relay = pricesRelay
        // Each list becomes true only when every item has text, so items with texts "a" and ""
        // give false; errors go to ErrorIgnorer.
        val pricesChanged = (ReactiveStateUtil.asObservable(relay, relay))
            .map(AllNonEmptyChecker)
        val disposable = pricesChanged.subscribe(
            TaskDispatcher(this, 3), ErrorIgnorer, Functions.EMPTY_ACTION
        )
        compositeDisposable.add(disposable)

        // The String from getFirstAddress is mapped to a list of ints and then to input items
        // before it reaches RequestDispatcher.
        compositeDisposable.add(
            this@WalletDetailPresenter.interactor.getFirstAddress()
                .map(MultiFunctionAdapter(this, 7) as io.reactivex.rxjava3.functions.Function<String, List<Int>>)
                .map(InputItemsMapper)
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe(
                    RequestDispatcher(this, 2),
                    FirstAddressErrorConsumer
                )
        )
        val updatePrices = ActionUtils.relayOf(feeState).hide()
        compositeDisposable.add(
            updatePrices.map(
                WalletViewMapper(this, 3)
            )
                .subscribe(
                    CompositeHandler(this, 5),
                    FeeStateErrorConsumer,
                    Functions.EMPTY_ACTION
                )
        )
        // Every list that enters pricesRelay, including the one it holds when this subscribes, is
        // forwarded to priceSubject.
        compositeDisposable.add(relay.hide().subscribe(io.reactivex.rxjava3.functions.Consumer<List<InputListItem>> { price ->
            priceSubject.accept(price)
        }, IgnoreBalanceErrorConsumer, Functions.EMPTY_ACTION))


        val feeStream = ActionUtils.relayOf(assetState)
        val takeUntil = RelayObservables.asObservable(feeStream, feeStream)
        // Each assetState value runs in its own inner Observable, and a failure there is passed to
        // ThrowableLogger and replaced by an empty stream. So a failure ends only that inner
        // stream, and later values still flow.
        val flatMap = takeUntil.flatMap { value ->
            io.reactivex.rxjava3.core.Observable.just(value).map(DelegatingHandler(this, 5)).flatMap(
                PipelineFunction(this, 5) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Observable<Any>>
            ).doOnError(ThrowableLogger)
                .onErrorResumeNext { io.reactivex.rxjava3.core.Observable.empty<Any>() }
        }
        val subscription = flatMap.subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe(
                ActionHandler(this, 5),
                ThrowableLogger,
                Functions.EMPTY_ACTION
            )

        compositeDisposable.add(subscription)


    }

    object IgnoreErrorConsumer :
        mn.e_2<Throwable> {
        override fun accept(service: Throwable) {
        }
    }

    object IgnoreBalanceErrorConsumer :
        mn.e_2<Throwable> {
        override fun accept(service: Throwable) {
        }
    }

    object CopyPricesMapper :
        mn.l_2<List<InputListItem>, List<InputListItem>> {
        override fun apply(o: List<InputListItem>): List<InputListItem> {
            // Copies every item with hasError set to true and other properties unchanged; two
            // items give two flagged copies, and an empty list stays empty.
            return o.map {
                it.copy(hasError = true)
            }
        }
    }

    class LoginErrorHandler<T : Any>(private val presenter: WalletDetailPresenter) :
        mn.e_2<T> {
        /**
         * The received value is ignored; each call posts a RouterNavigation event carrying the
         * presenter's navigator.
         */
        override fun accept(t: T) {
            val router = UiEvent.RouterNavigation(presenter.navigator)
            presenter.uiEvents.accept(router)
        }
    }

    class LogoutErrorHandler<T : Any>(private val presenter: WalletDetailPresenter) :
        mn.e_2<T> {
        /**
         * Ignores the value and posts a logout backup selection event.
         */
        override fun accept(t: T) {
            presenter.uiEvents.accept(UiEvent.BackupTypeSelected(
                    BackupType.BACKUP_LOGOUT
                ))
        }
    }

}
