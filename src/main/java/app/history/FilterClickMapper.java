/*
 * Maps the filter-initialization flag to a Single of Unit. When the flag is true it emits at once.
 * When it is false it first runs the presenter's transaction-source build and then emits Unit.
 */
package app.history;

import kotlin.Unit;

import logging.Logger;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

public final class FilterClickMapper<T, R> implements Function {

    public final HistoryPresenter filterRelay;

    public FilterClickMapper(HistoryPresenter historyPresenter) {
        this.filterRelay = historyPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean z = (Boolean) obj;
        Logger.INSTANCE.d("HistoryPm", "filterClickAction, filterInitializationRelay = " + z);
        // A true flag means initialization is still in progress, so the transactions are not
        // rebuilt. Only false starts buildTransactionsSource().
        if (z.booleanValue()) {
            return Single.just(Unit.INSTANCE);
        }
        return this.filterRelay.buildTransactionsSource().toSingleDefault(Unit.INSTANCE);
    }
}
