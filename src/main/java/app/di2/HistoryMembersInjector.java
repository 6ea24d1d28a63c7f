/*
 * Sets a history fragment's historyPm from historyPmProvider. historyFilterFactory is held
 * alongside it; the provider must be assigned before inject runs.
 */
package app.di2;

import app.filters.HistoryPlaceholderFactory;
import app.history.HistoryFragment;
import app.history.HistoryPresenter;
import historydi.HistoryInjector;
import dagger.internal.Factory;

public final class HistoryMembersInjector implements HistoryInjector {
    public HistoryPlaceholderFactory historyFilterFactory;
    public Factory<HistoryPresenter> historyPmProvider;

    @Override
    public final void inject(HistoryFragment historyFragment) {
        historyFragment.historyPm = historyPmProvider.get();
    }

}
