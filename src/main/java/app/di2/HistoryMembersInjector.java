package app.di2;

import factory.HistoryFilterFactory;
import history.HistoryFragment;
import history.HistoryPm;
import historydi.HistoryInjector;
import dagger.internal.Factory;

public final class HistoryMembersInjector implements HistoryInjector {
    public HistoryFilterFactory historyFilterFactory;
    public Factory<HistoryPm> historyPmProvider;

    @Override
    public final void inject(HistoryFragment historyFragment) {
        // historyFilterFactory is not read here; only the presenter provider is used, and it must
        // be set before injection.
        historyFragment.pm = historyPmProvider.get();
    }

}
