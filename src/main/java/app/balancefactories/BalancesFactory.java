package app.balancefactories;

import app.presentation.DateTimeAgoFormatter;
import app.presentation.DateTimeAgoHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The inbox details graph's factory of the notifications tab (ScreenPresenterProvider's transfers source) time-ago holder, over the graph's
 * time-ago formatter factory (app.di4.ChainServicesFactory kind 3); [kind] is the binding's index in
 * the graph, as app.inbox2.SwapFactory passes it. A new holder on each get. The other tabs' factories
 * (app.factories.CacheFactory, QuoteFactory) are this one under the names SwapFactory gives them.
 */
public class BalancesFactory implements Factory<DateTimeAgoHolder> {
    public final Provider<?> formatterProvider;
    public final int kind;

    public BalancesFactory(Provider<?> formatterProvider, int kind) {
        this.formatterProvider = formatterProvider;
        this.kind = kind;
    }

    @Override
    public DateTimeAgoHolder get() {
        switch (kind) {
            case 3:
                return new DateTimeAgoHolder((DateTimeAgoFormatter) formatterProvider.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
