/*
 * A base view model that turns processing state changes into a reactive stream once it is
 * initialised. onInit pairs the state holder with itself, and switchMaps each ProcessingState
 * through StateMapper kind 0. The work is subscribed on the IO scheduler and its results are
 * observed on the main thread. Items go to LoginActionHandler kind 0 and errors to
 * RefreshActionHandler kind 0. The observer joins the model's disposables.
 */
package app.exchange;

import analytics.AnalyticsParamProvider;

import app.bundle.ReactiveOpsKt;

import app.exchange3.ProcessingState;

import app.swap.items.BaseItemAdapter;

import app.transfer.Transaction;

import app.wallet.BaseStateViewModel;

import repository.AssetsRepository;

import app.schedulers.SchedulersProvider;

import resources.ResourcesRepository;

import common.ConfigState;
import result.EvmResult;
import common.Optional;

import security.setup.BigIntegerBinder;

import app.state.StateHolder;

import swap.PricingSource;
import swap.SwapViewModel;

public abstract class BaseRefreshableViewModel<T> extends BaseStateViewModel<ConfigState<? extends EvmResult<? extends Transaction>>> {

    public final SchedulersProvider cache;

    public final AssetsRepository analytics;

    public final AnalyticsParamProvider tracker;

    public final BaseItemAdapter<T> dataSource;

    public final SwapViewModel scheduler;

    public final ResourcesRepository repository;

    public final PricingSource logger;

    /** Signals the screen that the processing stream failed (RefreshActionHandler kind 0 fires it after logging the error). */
    public final me.dmdev.rxpm.Command<kotlin.Unit> errorEvent = me.dmdev.rxpm.PresentationModelKt.command(this);

    /** The payment methods the processing screen offers, each loaded list as it arrives (LoginActionHandler kind 0 posts it). */
    public final me.dmdev.rxpm.State<java.util.List<?>> paymentMethods =
            me.dmdev.rxpm.PresentationModelKt.state(this, null, me.dmdev.rxpm.DiffStrategy.EQUALITY);

    /**
     * repo and cache go to the base class and are also kept in this class's own fields.
     */
    public BaseRefreshableViewModel(BaseItemAdapter<T> base, SwapViewModel debug, ResourcesRepository repo, SchedulersProvider cache, PricingSource assets, AssetsRepository analytics, AnalyticsParamProvider transactionDao) {
        super(repo, cache);
        this.dataSource = base;
        this.scheduler = debug;
        this.repository = repo;
        this.cache = cache;
        this.logger = assets;
        this.analytics = analytics;
        this.tracker = transactionDao;
    }

    /**
     * Subclasses supply a factory that produces a Single of an optional value of the item type.
     */
    public abstract kotlin.jvm.functions.Function0<io.reactivex.rxjava3.core.Single<Optional<T>>> createObservable();

    @Override
    public void onInit() {
        super.onInit();
        StateHolder<ProcessingState> processingStateStore = this.getState();
        // The same store is passed as both arguments of the pair.
        io.reactivex.rxjava3.core.Observable<ProcessingState> combinedState = BigIntegerBinder.createFromPair(processingStateStore, processingStateStore);
        StateMapper stateMapper = new StateMapper(this, 0);
        // switchMap drops the inner stream of an earlier state as soon as a newer state arrives,
        // so only the latest state's work is delivered.
        io.reactivex.rxjava3.core.Observable stateStore = ReactiveOpsKt.observeOnMainObservable(ReactiveOpsKt.subscribeOnIoObservable(combinedState.switchMap(stateMapper)));

        LoginActionHandler networkAuthActionHandler = new LoginActionHandler(this, 0);
        RefreshActionHandler refreshActionHandler = new RefreshActionHandler(this, 0);

        // Completion does nothing, and the subscription itself needs no extra handling.
        io.reactivex.rxjava3.internal.observers.LambdaObserver<Object> stateChangeObserver = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(networkAuthActionHandler, refreshActionHandler, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());

        stateStore.subscribe(stateChangeObserver);

        // Registering the observer ties the subscription's lifetime to the disposables the base
        // model clears.
        getDisposables().add(stateChangeObserver);
    }
}
