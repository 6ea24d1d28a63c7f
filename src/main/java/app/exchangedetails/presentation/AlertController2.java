package app.exchangedetails.presentation;

import app.base.BasePresenter;
import app.bundle.ReactiveOpsKt;
import app.exchange.jalveno.JalvenoOption;
import app.exchange3.ButtonUiState;
import app.exchange3.ExchangeDetailsContent;
import app.exchange3.ExchangeState;
import app.exchange3.InfoDataModel;
import app.exchange3.PreviewDetailsModel;
import app.exchange3.QuestionType;
import app.fee4.FeeDescription;
import app.handlers.DispatchHandler;
import app.misc.Amounts;
import app.cylevan.WalletActionHandler;
import resources.ResourcesRepository;
import app.wallet4.WalletAssetMapper;
import app.wallet.litecoin.LtcFunctionAdapter;
import jalverex.JalveRexModel;
import swap.SwapViewModel;
import binding.ActionUtils;
import me.dmdev.rxpm.Action;
import me.dmdev.rxpm.Command;
import me.dmdev.rxpm.PresentationModelKt;
import me.dmdev.rxpm.State;
import repository.AssetsRepository;
import me.dmdev.rxpm.DiffStrategy;
import app.state.StateHolder;
import app.rx.ObservableUtil;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.ObservableSource;
import observers.CallbackSingleObserver;
import observers.LambdaObserver;
import disposal.DisposableUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import common.ConfigState;
import result.EvmResult;
import state.ContentResult;
import common.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;

/**
 * Base presenter for an exchange details screen. Subclasses supply streams, filters and mappers
 * through the abstract getters, and bindStreams wires them together.
 */
public abstract class AlertController2<T, M> extends BasePresenter {

    public final Command<InfoDataModel> eventSource;
    public final StateHolder<ExchangeState> stateSubject;
    public final State<Boolean> enabledRelay;
    public final State<ButtonUiState> loadingRelay;
    public final Action<QuestionType> refreshTrigger;
    public final Action<Unit> retryTrigger;
    public final State<ExchangeDetailsContent> stateRelay;
    public final BigDecimal amount;
    public final FeeDescription repository;
    public final StateHolder<Optional<M>> dataSubject;
    public final JalvenoOption mapper;
    public final SwapViewModel scheduler;

    public final AssetsRepository clock;
    public final ResourcesRepository resources;

    /**
     * Neither field is assigned in this class, so both may still be null when unbind runs.
     */
    public LambdaObserver modelSubscription;
    public io.reactivex.rxjava3.disposables.Disposable disposable;

    /** The details models the load produced (ResultLogger), for the view. */
    public final me.dmdev.rxpm.Action<Object> results = me.dmdev.rxpm.PresentationModelKt.action(this, null);

    /** The errors the view shows (ResultLogger, ModelStateHandler). */
    public final me.dmdev.rxpm.Command<app.errors.ErrorMessage> errors = me.dmdev.rxpm.PresentationModelKt.command(this);

    /** The quote timer's ticks: the first, the last and the ones between (TickHandler). */
    public final com.jakewharton.rxrelay3.PublishRelay<previewmodel.AlertsController> tickEvents =
            com.jakewharton.rxrelay3.PublishRelay.create();

    /** The picked option's quote, whose time left the quote timer counts down (app.backup2.TaskRunnable kind 1). */
    public final quote.FeeOption offer;

    /** The running quote countdown (TaskRunnable kind 1); a new one disposes it first. */
    public io.reactivex.rxjava3.disposables.Disposable timerDisposable;

    /** The quote timer's state: Running while it counts down, Finished once the quote has no time left. */
    public final com.jakewharton.rxrelay3.BehaviorRelay<previewmodel.AlertsController> timerState =
            com.jakewharton.rxrelay3.BehaviorRelay.create();

    public AlertController2(
            BigDecimal amount,
            FeeDescription repository,
            JalvenoOption mapper,
            SwapViewModel scheduler,
            AssetsRepository clock,
            ResourcesRepository resources) {
        this.amount = amount;
        this.repository = repository;
        this.mapper = mapper;
        this.offer = quote.FeeOption.of(mapper);
        this.scheduler = scheduler;
        this.clock = clock;
        this.resources = resources;

        this.stateRelay = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);
        this.loadingRelay = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);
        this.enabledRelay = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);
        this.refreshTrigger = PresentationModelKt.action(this, null);
        this.retryTrigger = PresentationModelKt.action(this, null);
        this.eventSource = PresentationModelKt.command(this);
        // Screen state starts at ExchangeState.Initial until a stream emits.
        this.stateSubject = StateHolder.of(ExchangeState.Initial.VALUE);
        this.dataSubject = Amounts.of(null);
    }

    public abstract boolean isEnabled();

    public abstract Function0<Observable<ConfigState<M>>> getRefreshAction();

    public abstract Function1<M, Boolean> getUpdateFilter();

    public abstract Function1<M, Boolean> getClearFilter();

    public abstract JalveRexModel<M> getSortOrder();

    public abstract Function0<Unit> getErrorSource();

    public abstract Function1<PreviewDetailsModel<T, M>, ExchangeDetailsContent> getResultMapper();

    public abstract Function0<Observable<ContentResult<T>>> getEventFactory();

    public abstract Function1<QuestionType, Optional<InfoDataModel>> getItemConverter();

    public abstract Function1<T, io.reactivex.rxjava3.core.Completable> getCompletion();

    public abstract Function1<M, Single<ConfigState<EvmResult<T>>>> getItemSource();

    /** The result mapper, under the name the content step reads it by (app.fee.TransferDispatcher kind 2). */
    public final Function1<PreviewDetailsModel<T, M>, ExchangeDetailsContent> previewMapper() {
        return getResultMapper();
    }

    /** The preview builder (getSortOrder), under the name the content step reads it by. */
    public final JalveRexModel<M> previewFactory() {
        return getSortOrder();
    }

    /** The fee amount and its coin (the constructor's amount and repository), as the preview step (app.fee.TransferDispatcher kind 2) hands them to buildPreview. */
    public final BigDecimal getFromAsset() { return amount; }
    public final FeeDescription getToAsset() { return repository; }

    /** The picked option's amounts (sent, received) as the preview's quote estimate (buildPreview's option). */
    public final quote.FeeOption getFiatPrice() {
        return new quote.FeeOption(new quote.FeeOption.Estimate(mapper.getAmountFrom(), mapper.getAmountTo()));
    }

    /** The retry trigger's action (getErrorSource), as DispatchHandler kind 7 runs it. */
    public final Function0<Unit> action() {
        return getErrorSource();
    }

    /** The info a row's question asks for, under the name the details screen (ExchangeDetailsFragment) shows it by. */
    public final Command<InfoDataModel> getScreenEvents() { return eventSource; }

    /** The errors, under the name the details screen shows them by. */
    public final Command<app.errors.ErrorMessage> getMenuEvents() { return errors; }

    /** The confirm button's state, under the name the details screen sets it by (app.navigation.ActionDispatcher kind 3). */
    public final State<ButtonUiState> getActionEvents() { return loadingRelay; }

    /** The confirm button's clicks, under the name the details screen binds them by. */
    public final Action<Unit> getPrimaryClickConsumer() { return confirmClicks; }

    /** A row's question icon tapped (app.exchange.details.ExchangeDetailsFragment.ReceiverHandler). */
    public final Action<QuestionType> getQuestionRelay() { return refreshTrigger; }

    /** The summary card's action and its title's info link (app.exchange.details.InfoLinkClickListener). */
    public final Action<Unit> summaryClickConsumer = PresentationModelKt.action(this, null);

    /** The questions the view asks (a row's question icon), under the name the DEX details screen passes them by. */
    public final Action<QuestionType> getInfoAction() {
        return refreshTrigger;
    }

    /**
     * Posts the exchange-loading state to the button relay and re-enables it.
     */
    public final void resetLoading() {
        ActionUtils.post(this.loadingRelay, ButtonUiState.ExchangeLoading.INSTANCE);
        ActionUtils.post(this.enabledRelay, Boolean.TRUE);
    }

    /**
     * Builds four independent chains and collects each one in subscriptions. The error handler
     * passed to each chain keeps a failure from reaching the others.
     */
    @Override
    public void bindStreams() {
        StateHolder<Optional<M>> dataSubject = this.dataSubject;
        ObservableSource dataSource = ObservableUtil.toObservable(dataSubject, dataSubject);
        // The factory is invoked on every bind, so each bind subscribes to the fee stream it
        // returns.
        Observable<ContentResult<T>> feeStates = getEventFactory().invoke();
        Flowable<String> balanceSource = clock.observeFiatCurrencyCode();
        Observable<String> balanceSourceWrapper = balanceSource.toObservable();
        // Combines the data holder, fee states, balances, wallet and asset through ResultCombiner,
        // then maps the result with WalletActionHandler. Work is subscribed on IO and results are
        // observed on the main thread.
        Observable itemConverter = ReactiveOpsKt.observeOnMainObservable(
                ReactiveOpsKt.subscribeOnIoObservable(
                        Observable.combineLatest(
                                dataSource,
                                feeStates,
                                balanceSourceWrapper,
                                scheduler.observeWallet(),
                                scheduler.observeAsset(),
                                new ResultCombiner<>(this)
                        ).map(new WalletActionHandler(this, 4))
                )
        );
        Disposable event = itemConverter.subscribe(
                new ResultLogger(this),
                ErrorLogger.INSTANCE,
                Functions.EMPTY_ACTION
        );
        this.subscriptions.add(event);

        // The refresh action is also invoked once per bind. Its results go to ModelStateHandler
        // without being moved to the main thread.
        Disposable event2 = ReactiveOpsKt.subscribeOnIoObservable(
                getRefreshAction().invoke().distinctUntilChanged()
        ).subscribe(
                new ModelStateHandler(this),
                ErrorSink.INSTANCE,
                Functions.EMPTY_ACTION
        );
        this.subscriptions.add(event2);

        // Each emission of the retry trigger is handled on the main thread by DispatchHandler.
        Disposable subscribe2 = ReactiveOpsKt.observeOnMainObservable(
                ReactiveOpsKt.subscribeOnIoObservable(
                        ActionUtils.observe(this.retryTrigger))
        ).subscribe(
                new DispatchHandler(this, 7),
                ErrorIgnore.INSTANCE,
                Functions.EMPTY_ACTION
        );
        this.subscriptions.add(subscribe2);

        // Refresh trigger events pass through LtcFunctionAdapter on IO before the handler runs on
        // the main thread.
        Disposable event3 = ReactiveOpsKt.observeOnMainObservable(
                ReactiveOpsKt.subscribeOnIoObservable(
                        ActionUtils.observe(this.refreshTrigger).map(
                                new InfoLookup<>(this)
                        )
                )
        ).subscribe(
                new InfoConsumer<>(this),
                ErrorDiscard.INSTANCE,
                Functions.EMPTY_ACTION
        );
        this.subscriptions.add(event3);
    }

    /**
     * Disposes only the view and model subscriptions. The chains added to subscriptions in
     * bindStreams are not touched here.
     */
    @Override
    public void unbind() {
        io.reactivex.rxjava3.disposables.Disposable callbackSingleObserver = this.disposable;
        if (callbackSingleObserver != null) {
            DisposableUtils.dispose(callbackSingleObserver);
        }
        LambdaObserver observer = this.modelSubscription;
        if (observer != null) {
            DisposableUtils.dispose(observer);
        }
    }

    /** The confirm button's clicks (app.eltetro.DetailsPresenter starts the exchange on each). */
    public final me.dmdev.rxpm.Action<Unit> confirmClicks = me.dmdev.rxpm.PresentationModelKt.action(this, null);

    /** The streams bindStreams starts (the model's disposables: they end when it is destroyed). */
    public final CompositeDisposable subscriptions = getDisposables();

    /** The quote-loading alert's events for the screen: Hide once a quote load ends (app.history.FilterRelayTask kind 1). */
    public final com.jakewharton.rxrelay3.PublishRelay<alerts.AlertEvent> dismissRelay =
            com.jakewharton.rxrelay3.PublishRelay.create();
}
