/*
 * Supplies an AnalyticsDependencies bundle on demand: each get() pulls a user-id use case, a
 * parameter provider and a gateway from the three held providers, in that order, and wraps them in
 * a new instance.
 */
package app.analytics4;

import javax.inject.Provider;

import app.analytics3.SwitchingProvider;
import app.di4.RetrofitServiceProvider;

import analytics.AnalyticsGateway;

import analytics.AnalyticsParamProvider;

import app.user.GetUserIdUseCase;

public final class ComposedProvider implements Provider {
    public final RetrofitServiceProvider factory;
    public final SwitchingProvider secondary;
    public final Provider tertiary;

    public ComposedProvider(
            RetrofitServiceProvider factory,
            SwitchingProvider secondary,
            Provider tertiary
    ) {
        this.factory = factory;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public Object get() {
     
        // Each provider result is cast without a check, so a provider that yields another type
        // fails here with ClassCastException.
        GetUserIdUseCase userIdUseCase = (GetUserIdUseCase) factory.get();
        AnalyticsParamProvider paramProvider = (AnalyticsParamProvider) secondary.get();
    
        AnalyticsGateway gateway = (AnalyticsGateway) tertiary.get();

        return new AnalyticsDependencies(userIdUseCase, paramProvider, gateway);
    }
}
