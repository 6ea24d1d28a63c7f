package app.exchange.details;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function0;

import reactive.BigIntegerBinder;

/**
 * Combines the holder's amount stream with the presenter's timer, using AmountCombiner.
 */
public final class ObservableSupplier implements Function0 {

    public final ExchangeDetailsPresenter viewModel;

    public ObservableSupplier(ExchangeDetailsPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        ExchangeDetailsPresenter presenter = viewModel;
        k7.b_2 holder = presenter.holder;
        var d1 = BigIntegerBinder.observe(holder, holder);
        var d2 = presenter.timer.observe();

        ExchangeDetailsPresenter.AmountCombiner combiner = ExchangeDetailsPresenter.AmountCombiner.INSTANCE;

        // The combined stream emits nothing until both sources have emitted once.
        Observable combined = Observable.d(d1, d2, combiner);
        return combined;
    }
}
