package app.exchange;

import analytics.AnalyticsParamProvider;

import app.bundle.ReactiveOpsKt;

import app.exchange3.ProcessingState;

import app.swap.items.BaseItemAdapter;

import app.transfer.Transaction;

import app.wallet.BaseStateViewModel;

import assets.AssetsRepository;

import cache.CacheStore;

import resources.ResourcesRepository;

import common.ConfigState;
import result.EvmResult;
import common.Optional;

import security.setup.BigIntegerBinder;

import app.state.StateHolder;

import swap.FeeSource;
import swap.SwapViewModel;

public abstract class BaseRefreshableViewModel<T> extends BaseStateViewModel<ConfigState<? extends EvmResult<? extends Transaction>>> {

    public final CacheStore cache;

    public final AssetsRepository analytics;

    public final AnalyticsParamProvider tracker;

    public final BaseItemAdapter<T> dataSource;

    public final SwapViewModel scheduler;

    public final ResourcesRepository repository;

    public final FeeSource logger;

    /** Signals the screen that the processing stream failed (RefreshActionHandler kind 0 fires it after logging the error). */
    public final me.dmdev.rxpm.Command<kotlin.Unit> errorEvent = me.dmdev.rxpm.PresentationModelKt.command(this);

    /** The payment methods the processing screen offers, each loaded list as it arrives (LoginActionHandler kind 0 posts it). */
    public final me.dmdev.rxpm.State<java.util.List<?>> paymentMethods =
            me.dmdev.rxpm.PresentationModelKt.state(this, null, me.dmdev.rxpm.DiffStrategy.EQUALITY);

    /**
     * repo and cache go to the superclass and are also stored here as repository and cache.
     */
    public BaseRefreshableViewModel(BaseItemAdapter<T> base, SwapViewModel debug, ResourcesRepository repo, CacheStore cache, FeeSource assets, AssetsRepository analytics, AnalyticsParamProvider transactionDao) {
        super(repo, cache);
        this.dataSource = base;
        this.scheduler = debug;
        this.repository = repo;
        this.cache = cache;
        this.logger = assets;
        this.analytics = analytics;
        this.tracker = transactionDao;
    }

    public abstract kotlin.jvm.functions.Function0<io.reactivex.rxjava3.core.v_2<Optional<T>>> createObservable();

    @Override
    public void onInit() {
        // The superclass initialises first, before this subscription reads state.
        super.onInit();
        StateHolder<ProcessingState> processingStateStore = this.state;
        vn.g_2 combinedState = BigIntegerBinder.createFromPair(processingStateStore, processingStateStore);
        StateMapper stateMapper = new StateMapper(this, 0);
        // Subscription goes through subscribeOnIoObservable, then observeOnMainObservable.
        // Reordering the wrappers changes where work and delivery run.
        io.reactivex.rxjava3.core.o_2 stateStore = ReactiveOpsKt.observeOnMainObservable(ReactiveOpsKt.subscribeOnIoObservable(new vn.v_2<>(combinedState, stateMapper)));

        LoginActionHandler networkAuthActionHandler = new LoginActionHandler(this, 0);
        RefreshActionHandler refreshActionHandler = new RefreshActionHandler(this, 0);

        // Both handlers go into one observer, which is also the disposable tracked below.
        qn.j_2 stateChangeObserver = new qn.j_2<>(networkAuthActionHandler, refreshActionHandler);

        stateStore.a(stateChangeObserver);

        // Tracking the observer in disposables lets it be disposed together with the view model's
        // other subscriptions.
        disposables.b(stateChangeObserver);
    }
}
