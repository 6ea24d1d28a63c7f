/*
 * Action that does one of four small tasks, chosen by kind, on an untyped payload. Kind 0 logs
 * backup completion and fires the payload's done action. Kind 1 restarts an offer's expiry
 * countdown. Kind 2 splits a space-separated phrase and runs it through the mnemonic encoder. Any
 * other kind fires a wallet selector's close action.
 */
package app.backup2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.alerts2.DefaultAnalyticEvent;
import app.analytics.BalanceAnalytics;
import app.exchange.jalveno.FeeEstimate;
import previewmodel.AlertsController;
import app.exchangedetails.presentation.AlertController2;
import app.exchangedetails.presentation.RemainingCountMapper;
import app.exchangedetails.presentation.TickHandler;
import app.util.AppUtils;
import wallet.WalletSelectorPm;

public final class TaskRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    /**
     * Its real type depends on kind: LoadWalletsPm, AlertController2, String or WalletSelectorPm.
     * A mismatch throws ClassCastException in run.
     */
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() throws mnemonic.MnemonicException {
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
                quote.FeeOption.Estimate estimate = controller.offer.estimate;
                // The lifetime is taken as a count of one-second ticks. For example, createdAt 100
                // and expiresAt 130 give 30.
                long remainingSeconds = estimate.expiresAt - estimate.createdAt;
                // Any earlier countdown is disposed first, so two timers never update the same
                // state.
                io.reactivex.rxjava3.disposables.Disposable timerDisposable = controller.timerDisposable;
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
                com.jakewharton.rxrelay3.BehaviorRelay<AlertsController> states = controller.timerState;
                // A lifetime of zero or less marks the timer Finished at once and starts no
                // interval.
                if (remainingSeconds <= 0L) {
                    states.accept(AlertsController.Finished.INSTANCE);
                    return;
                }
                states.accept(AlertsController.Running.INSTANCE);
                // Tick once per second until the remaining time runs out.
                io.reactivex.rxjava3.core.Observable<Long> countdown = io.reactivex.rxjava3.core.Observable.interval(1L, TimeUnit.SECONDS).take(remainingSeconds)
                        .map(new RemainingCountMapper(remainingSeconds));
                TickHandler tickHandler = new TickHandler<>(controller, remainingSeconds);
                io.reactivex.rxjava3.functions.Consumer<Throwable> functions = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                io.reactivex.rxjava3.internal.observers.LambdaObserver<Long> observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(tickHandler, functions, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
                countdown.subscribe(observer);
                // The observer is kept as the disposable, so the next run of this case can stop
                // it.
                controller.timerDisposable = observer;
                return;
            case 2:
                // Splits on single spaces with no limit, so two adjacent spaces produce an empty
                // word that stays in the list.
                List words = kotlin.text.StringsKt.split((String) payload, new String[]{" "}, false, 0);
                // Only lists longer than 24 words are rejected here, before encoding.
                if (words.size() > 24) {
                    throw new mnemonic.MnemonicException.MnemonicLengthException("Word list size must be multiple of three words.");
                }
                // The entropy returned is discarded, so this case has an effect only through any
                // MnemonicException the encoder throws.
                new mnemonic.MnemonicEncoder(0).toEntropy(words);
                return;
            default:
                AppUtils.trigger(((WalletSelectorPm) payload).closeAction);
                return;
        }
    }
}
