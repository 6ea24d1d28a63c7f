package app.backup2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.alerts2.DefaultAnalyticEvent;
import app.analytics.BalanceAnalytics;
import app.exchange.jalveno.FeeEstimate;
import app.exchange3.AlertsController;
import app.exchangedetails.presentation.AlertController2;
import app.exchangedetails.presentation.RemainingCountMapper;
import app.exchangedetails.presentation.TickHandler;
import app.utils.AppUtils;
import wallet.WalletSelectorPm;

/**
 * One runnable type for several tasks; kind picks which, and payload must be the matching type or
 * the cast fails.
 */
public final class TaskRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() throws Qb.c_2 {
        switch (kind) {
            case 0:
                LoadWalletsPm lw = (LoadWalletsPm) payload;
                BalanceAnalytics bAnalytics = lw.walletInfo;
                bAnalytics.getClass();
                bAnalytics.analytics.logger.logEvent(new DefaultAnalyticEvent("backup_completed", null, 6));
                AppUtils.trigger(lw.doneAction);
                return;
            case 1:
                AlertController2 controller = (AlertController2) payload;
                FeeEstimate estimate = controller.offer.estimate;
                // The window length comes from the estimate's two timestamps, e.g. 100 and 160
                // give 60 ticks.
                long remainingSeconds = estimate.expiresAt - estimate.createdAt;
                qn.j_2 timerDisposable = controller.timerDisposable;
                // Any earlier countdown is disposed first so two timers never update the same
                // state.
                if (timerDisposable != null) {
                    nn.b_2.a(timerDisposable);
                }
                k7.b_2 states = controller.timerState;
                // A zero or negative window shows Finished at once and starts no timer.
                if (remainingSeconds <= 0L) {
                    states.accept(AlertsController.Finished.INSTANCE);
                    return;
                }
                states.accept(AlertsController.Running.INSTANCE);
                // Tick once per second until the remaining time runs out.
                io.reactivex.rxjava3.core.o_2 countdown = io.reactivex.rxjava3.core.o_2.s(1L, TimeUnit.SECONDS).D(remainingSeconds)
                        .u(new RemainingCountMapper<>(remainingSeconds));
                TickHandler tickHandler = new TickHandler<>(controller, remainingSeconds);
                on.a_2.o_2 functions = on.a_2.e;
                // The observer is kept so the next run or the owner can dispose it.
                qn.j_2 observer = new qn.j_2<>(tickHandler, functions);
                countdown.a(observer);
                controller.timerDisposable = observer;
                return;
            case 2:
                // Splits the phrase on single spaces; repeated spaces can give empty words that
                // still count.
                List words = Ip.s_2.X((String) payload, new String[]{" "});
                // Only lists longer than 24 words are rejected here, even though the message
                // speaks of multiples of three.
                if (words.size() > 24) {
                    throw new Qb.c_2.b_2("Word list size must be multiple of three words.");
                }
                new Rb.f_2(0).a(words);
                return;
            default:
                // Any kind other than 0, 1 or 2 is treated as closing the wallet selector.
                AppUtils.trigger(((WalletSelectorPm) payload).closeAction);
                return;
        }
    }
}
