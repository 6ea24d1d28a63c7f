/*
 * Each invoke returns a new Observable pairing a stream built from the presenter's timerState
 * relay with the scheduler's amount stream; nothing subscribes here.
 */
package app.exchange.details;

import com.jakewharton.rxrelay3.BehaviorRelay;

import app.exchange3.TimerInputModel;
import common.ConfigState;
import io.reactivex.rxjava3.core.Observable;
import previewmodel.AlertsController;

import kotlin.jvm.functions.Function0;

import reactive.BigIntegerBinder;

/**
 * Combines the quote timer's state with the amount typed in the swap form, using AmountCombiner.
 */
public final class ObservableSupplier implements Function0<Observable<ConfigState<TimerInputModel>>> {

    public final ExchangeDetailsPresenter viewModel;

    public ObservableSupplier(ExchangeDetailsPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Observable<ConfigState<TimerInputModel>> invoke() {

        ExchangeDetailsPresenter presenter = viewModel;
        BehaviorRelay<AlertsController> holder = presenter.timerState;
        var d1 = BigIntegerBinder.observe(holder, holder);
        var d2 = presenter.scheduler.observeAmount();

        ExchangeDetailsPresenter.AmountCombiner combiner = ExchangeDetailsPresenter.AmountCombiner.INSTANCE;

        // combineLatest stays silent until both sources have emitted once, then recombines on
        // every later emission, so a timer update reuses the last amount seen.
        Observable combined = Observable.combineLatest(d1, d2, combiner);
        return combined;
    }
}
