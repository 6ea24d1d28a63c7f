/*
 * Presentation model for picking an alert type. It feeds its state from the wallet balance stream
 * and turns two user actions into handler calls that each receive the current state. onCreate sets
 * up three subscriptions and adds them all to getDisposables(). The balance-to-state subscription
 * fills the state. Until it has, no action handler can run, because each action waits for a state
 * value.
 */
package app.alerts;

import app.analytics.ReceiveAnalytics;

import app.base.BasePresenter;

import app.bundle.ReactiveOpsKt;

import app.wallet.balance.GetAllWalletsUseCase;

import kotlin.Unit;

import me.dmdev.rxpm.Action;
import me.dmdev.rxpm.Command;
import me.dmdev.rxpm.DiffStrategy;
import me.dmdev.rxpm.PresentationModelKt;
import me.dmdev.rxpm.State;

public final class AlertSelectorViewModel extends BasePresenter {
    public final GetAllWalletsUseCase wallet;
    public final ReceiveAnalytics alertStore;
    public final State<AlertTypeSelectorState> scope;
    public final Command<Unit> navigate;
    public final Action<Unit> priceStream;
    public final Action<Unit> balanceStream;

    public AlertSelectorViewModel(
            GetAllWalletsUseCase wallet,
            ReceiveAnalytics alertStore
    ) {
        this.wallet = wallet;
        this.alertStore = alertStore;
        // The state starts with no value, and EQUALITY only re-emits when a new state is not equal
        // to the last one. Since AlertTypeSelectorState compares only its flag, repeated balance
        // updates with the same outcome do not reach the view.
        this.scope = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);
        this.navigate = PresentationModelKt.command(this);
        this.priceStream = PresentationModelKt.action(this, null);
        this.balanceStream = PresentationModelKt.action(this, null);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Balances are observed on an IO thread, mapped to a selector state, and delivered on the
        // main thread into scope. An error ends this subscription, as RxJava terminates a stream
        // on onError, so the state stops updating after that.
        getDisposables().add(ReactiveOpsKt.observeOnMainFlowable(ReactiveOpsKt.subscribeOnIoFlowable(wallet.observeBalances().map(ListNotEmptyMapper.INSTANCE)))
                .subscribe(scope::accept, ThrowableIgnoreConsumerThree.INSTANCE));

        // Price-stream events go through the current state to AlertCreatedConsumer. Errors
        // are swallowed, so the stream fails silently.
        getDisposables().add(priceStream.getObservable().switchMap(click -> scope.getObservable().take(1))
                .subscribe(new AlertCreatedConsumer<>(this), ThrowableIgnoreConsumerTwo.INSTANCE));

        // Same pattern as the price action. switchMap with take(1) gives each click exactly one
        // state snapshot. A click made before any state exists waits for the first one, and a
        // newer click replaces that wait.
        getDisposables().add(balanceStream.getObservable().switchMap(click -> scope.getObservable().take(1))
                .subscribe(new BalanceAlertCreateConsumer<>(this), ThrowableIgnoreConsumer.INSTANCE));
    }
}
