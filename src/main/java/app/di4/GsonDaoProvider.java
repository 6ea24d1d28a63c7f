package app.di4;

import app.analytics.AnalyticsHolderT;
import app.domain.interactors.PriceAlertAnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The transaction notifications screen's analytics (app.navigation.FragmentProvider's analyticsManager, binding kind 1):
 * a holder over the tracker [provider] gives; a new one on each get.
 */
@SuppressWarnings("rawtypes")
public final class GsonDaoProvider implements Factory {
    public final Provider<PriceAlertAnalyticsTracker> provider;
    public final int kind;

    public GsonDaoProvider(Provider<PriceAlertAnalyticsTracker> provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new AnalyticsHolderT(provider.get());
    }
}
