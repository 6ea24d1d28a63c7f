package app.alerts;

import app.analytics.ReceiveAnalytics;

import app.base.BasePresenter;

import app.bundle.ReactiveOpsKt;

import app.di2.TransactionFeeMapper;

import app.navigation.DispatchingFunctionAdapter;

import app.cylevan.DelegatingHandler;

import app.state.BindingHelper;
import app.state.EventObserver;
import app.state.FlowCollector2;
import app.state.MutableFeeState;
import app.state.StateStreams;

import app.util2.ActionHandler;

import app.wallet.balance.GetAllWalletsUseCase;

import app.wallet4.WalletAssetMapper;

import vn.v_2;

/**
 * Presenter for choosing an alert type. It wires wallet, price-alert and balance-alert streams in
 * onCreate.
 */
public final class AlertSelectorViewModel extends BasePresenter {
    public final GetAllWalletsUseCase wallet;
    public final ReceiveAnalytics alertStore;
    public final MutableFeeState scope;
    public final TransactionFeeMapper lifecycle;
    public final WalletAssetMapper priceStream;
    public final WalletAssetMapper balanceStream;

    public AlertSelectorViewModel(
            GetAllWalletsUseCase wallet,
            ReceiveAnalytics alertStore
    ) {
        this.wallet = wallet;
        this.alertStore = alertStore;
        // The trailing 7 is passed through as given, along with the two null arguments.
        this.scope = FlowCollector2.create(this, null, null, 7);
        this.lifecycle = EventObserver.create(this);
        this.priceStream = BindingHelper.create(this, null);
        this.balanceStream = BindingHelper.create(this, null);
    }

    @Override
    public final void onCreate() {
        // Wallets load on a background thread and are delivered on the main thread, so state
        // mapping runs on the UI thread.
        io.reactivex.rxjava3.core.h_2 walletFlow = ReactiveOpsKt.observeOnMain(ReactiveOpsKt.subscribeInBackground(GetAllWalletsUseCase.execute(wallet).o(PresetRepository.instance)));

        DispatchingFunctionAdapter mapToState = new DispatchingFunctionAdapter(this, 3);
        ThrowableIgnoreConsumerThree throwableConsumer = ThrowableIgnoreConsumerThree.instance;
        // Shared completion action for all three subscriptions.
        on.a_2.i_2 emptyAction = on.a_2.c;

        kn.c_2 walletDisposable = walletFlow.q(mapToState, throwableConsumer, emptyAction);
        kn.b_2 disposables = this.disposables;
        // Each subscription is added to disposables so all of them end with the presenter;
        // skipping this would leave the streams running.
        disposables.b(walletDisposable);

        k7.e_2 priceFlow = StateStreams.observe(priceStream);
        ActionHandler checkForPriceAlert = new ActionHandler(this, 2);

        // Price-stream events go through the price alert check before AlertCreatedConsumer. Errors
        // are swallowed, so the stream fails silently.
        kn.c_2 observingPriceFlow = ReactiveOpsKt.scheduleObservable(new v_2<>(priceFlow, checkForPriceAlert)).z(new AlertCreatedConsumer<>(this), ThrowableIgnoreConsumerTwo.instance, emptyAction);
        disposables.b(observingPriceFlow);

        k7.e_2 balanceFlow = StateStreams.observe(balanceStream);
        DelegatingHandler checkForBalanceAlert = new DelegatingHandler(this, 1);

        // Same pattern for balance: checked, then handed to BalanceAlertCreateConsumer, with
        // errors ignored.
        kn.c_2 observingBalanceFlow = ReactiveOpsKt.scheduleObservable(new v_2<>(balanceFlow, checkForBalanceAlert)).z(new BalanceAlertCreateConsumer<>(this), ThrowableIgnoreConsumer.instance, emptyAction);
        disposables.b(observingBalanceFlow);
    }
}
