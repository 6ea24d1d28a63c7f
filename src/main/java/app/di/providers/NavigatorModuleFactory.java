package app.di.providers;

import app.analytics.SessionHolder;
import app.dashboard.adapters.StatisticMapper;
import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.meta.NavigatorHolder;
import dagger.internal.Factory;
import javax.inject.Provider;
import resources.ResourcesRepository;

/**
 * A screen module's holder, by kind: 0 the main screen's analytics holder (the price-alert tracker of the root
 * graph, held for the screen's model; app.di2.MainComponent), 3 the statistics list's texts (app.di2.PipelineModule,
 * over the root's resources).
 */
public final class NavigatorModuleFactory implements Factory {
    public final NavigatorHolder module;
    public final Provider<?> provider;
    public final int kind;

    public NavigatorModuleFactory(NavigatorHolder module, Provider<?> provider, int kind) {
        this.module = module;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 3) {
            return new StatisticMapper((ResourcesRepository) provider.get());
        }
        return new SessionHolder((PriceAlertAnalyticsTracker) provider.get());
    }
}
