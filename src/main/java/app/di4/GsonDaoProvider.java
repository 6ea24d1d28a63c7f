package app.di4;

import app.analytics.AnalyticsHolderT;
import app.domain.interactors.PriceAlertAnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A graph's provider over one delegate. Kind 1 is the transaction notifications screen's analytics
 * (app.navigation.FragmentProvider's analyticsManager): a holder over the tracker the delegate gives, a new one on each get.
 * The other kinds hand on what the delegate provides (app.di12.ProviderSwitch reads the notification settings' view model
 * through one).
 */
@SuppressWarnings("rawtypes")
public final class GsonDaoProvider implements Factory {
    public final Provider<?> provider;
    public final int kind;

    public GsonDaoProvider(Provider<?> provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return new AnalyticsHolderT((PriceAlertAnalyticsTracker) provider.get());
        }
        return provider.get();
    }
}
