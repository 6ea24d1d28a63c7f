package app.ralsatec;

import app.base.BasePresenter;

import binding.ActionUtils;
import binding.BindingHelper;
import binding.FlowCollector2;
import app.wallet4.WalletAssetMapper;

import app.buy.Holder;

import callbacks.ValueCallback;

import collections.EmptyItems;

import defaults.DefaultCallbacks;

import disposal.DisposableBag;

import app.exchange.ExchangeHandler;
import exchange.ExchangeStep;
import exchange.LoadStep;

import hooks.StreamHooks;

import io.reactivex.rxjava3.core.Observable;

import java.util.Objects;

import logging.Logger;

import observers.CallbackObserver;

import operators.FlatMapStream;
import operators.MappedStream;
import operators.ScheduledStream;
import operators.StreamSource;

import app.alerts2.LockOption;

import relay.MutableFeeState;

import scheduler.WorkerScheduler;

import schedulers.SchedulerRegistry;

import app.wallet.sync.LazyHolder;

import transform.ObservableTransform;

import triggers.RefreshTrigger;
import triggers.TriggerFactory;

import wallet.create.ClientContext;
import wallet.create.ValidateMnemonicUseCase;

import app.wallet5.WalletHelper;

/**
 * Screen state for syncing an imported wallet; every subscription is added to the presenter's
 * disposables so it ends with the presenter.
 */
public final class WalletSyncViewModel extends BasePresenter {

    public final ValidateMnemonicUseCase dataSource;

    public final ClientContext session;

    public final String address;

    public final LockOption identity;

    public final boolean isRestored;

    public final LazyHolder router;

    public final WalletAssetMapper walletState;

    public final WalletAssetMapper loadingState;

    public final RefreshTrigger refreshTrigger;

    public final MutableFeeState balanceState;

    public final MutableFeeState historyState;

    public WalletSyncViewModel(
            ValidateMnemonicUseCase dataSource,
            ClientContext session,
            String address,
            LockOption identity,
            boolean isRestored,
            LazyHolder router) {
        this.dataSource = dataSource;
        this.session = session;
        this.address = address;
        this.identity = identity;
        this.isRestored = isRestored;
        this.router = router;

        this.walletState = FlowCollector2.createState(this, EmptyItems.INSTANCE, null, 6);
        this.loadingState = FlowCollector2.createState(this, Boolean.FALSE, null, 6);
        this.refreshTrigger = TriggerFactory.create(this, null, null, 7);
        this.balanceState = BindingHelper.create(this, null);
        this.historyState = BindingHelper.create(this, null);
    }

    // Subscribes the refresh, balance and history streams.
    @Override
    public final void start() {
        StreamSource trigger = this.refreshTrigger.subject.stream();
        ExchangeStep exchangeStep = new ExchangeStep(this, 9);
        FlatMapStream flatMapped = new FlatMapStream<>(trigger, exchangeStep);
        WorkerScheduler scheduler = SchedulerRegistry.background;
        // Fails here at start rather than later inside the stream if the background scheduler is
        // not registered.
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Each refresh is turned into a load on the background scheduler; errors are logged
        // instead of ending the screen.
        Observable importStream = StreamHooks.wrap(new ScheduledStream<>(flatMapped, scheduler));
        LoadStep onSuccess = new LoadStep(this, 9);
        Logger.LoggerInstance logger = Logger.LoggerInstance;
        // Only the error is logged, with no user-facing state change.
        ValueCallback onError = (ValueCallback<Throwable>) error -> logger.log(error);
        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
        importStream.a(observer);
        DisposableBag disposables = this.disposables;
        disposables.add(observer);

        // Balance changes are turned into strings before the flat-map, so the mapper receives
        // text.
        MappedStream balanceStream = ActionUtils.observeAsset(this.balanceState).u(CharSequenceToString.INSTANCE);
        Holder balanceMapper = new Holder(this, 6);
        Observable balanceMapped = new FlatMapStream<>(balanceStream, balanceMapper);
        ExchangeHandler balanceConsumer = new ExchangeHandler(this, 7);
        // Uses the shared default error handler rather than logging like the other two streams.
        DefaultCallbacks.ErrorHandler balanceOnError = DefaultCallbacks.DEFAULT_ERROR_HANDLER;
        CallbackObserver balanceObserver = new CallbackObserver<>(balanceConsumer, balanceOnError);
        balanceMapped.a(balanceObserver);
        disposables.add(balanceObserver);

        // History changes are first mapped with the helper, then transformed before the state
        // consumer receives them.
        MappedStream historyStream = ActionUtils.observeAsset(this.historyState).u(new WalletHelper(this, 5));
        HistoryMapper historyMapper = new HistoryMapper<>(this);
        Observable historyMapped = StreamHooks.wrap(new ObservableTransform<>(historyStream, historyMapper));
        ImportStateConsumer historyOnSuccess = new ImportStateConsumer<>(this);
        ValueCallback historyOnError = (ValueCallback<Throwable>) error -> logger.log(error);
        CallbackObserver historyObserver = new CallbackObserver<>(historyOnSuccess, historyOnError);
        historyMapped.a(historyObserver);
        disposables.add(historyObserver);
    }
}
