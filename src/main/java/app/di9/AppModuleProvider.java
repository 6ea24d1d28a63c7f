/*
 * A no-argument Kotlin function whose result depends on the kind given at construction. Kind 0
 * yields a new EmptyHolderMembersInjector and kind 1 yields a fixed boxed integer. Every other
 * kind builds a WiInjector from the application component. In that last path one HTTP module and
 * one data store gateway provider feed two memoized providers, and the second is built on the
 * first provider object, so it sees the same cached instance.
 */
package app.di9;

import app.di2.AppComponent;
import app.di2.EmptyHolderMembersInjector;
import Ed.WiInjector;

import Fd.RetrofitHttpProvider;

import K3.AssetsGateway;

import actions.BuyFragment;

import io.noone.androidwallet.App;

public final class AppModuleProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke and is fixed for the object's life; any value other than 0 or
     * 1, negatives included, takes the default branch.
     */
    public final int kind;

    public AppModuleProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    registry.InstanceRegistry<app.events.listener.ResultListener> registry = SkipBackupFragment.registry;
                    AppComponent appComponent = App.appComponent;
                    App.AppComponentHolder.getComponent();
                    return new EmptyHolderMembersInjector();
                }
            case 1:
                {
                    BuyFragment.Companion companion = BuyFragment.Companion;
                    // Boxed to an Integer on return; this branch needs no component or
                    // dependencies.
                    return 2131231123;
                }
            default:
                {
                    AppComponent appComponent = App.appComponent;
                    final AppComponent component = App.AppComponentHolder.getComponent();
                    Er.HttpModule httpHandler = new Er.HttpModule();
                    WiInjector dataStoreProvider = new WiInjector();
                    AppComponent appComponent3 = component.root;
                    javax.inject.Provider<app.gateway.DataStoreGateway> factory2 = appComponent3.dataStoreGatewayProvider;
                    // DoubleCheck.provider memoizes, so the RetrofitHttpProvider's get runs at
                    // most once and later calls return the cached result.
                    javax.inject.Provider factory = dagger.internal.DoubleCheck.provider(new RetrofitHttpProvider(httpHandler, factory2, 3));
                    dataStoreProvider.provider = factory;
                    app.factories.ApiSettingsProvider factory3 = appComponent3.transactionFactory;
                    javax.inject.Provider<app.gateway.DataStoreGateway> provider = appComponent3.dataStoreGatewayProvider;
                    javax.inject.Provider<app.runtime.Clock> clockProvider = appComponent3.systemClockProvider;

                    // The memoized factory is passed in rather than a fresh provider, so this
                    // gateway reuses the exact object held in dataStoreProvider.provider; it is
                    // wrapped in DoubleCheck too, so it is also created once per WiInjector.
                    dataStoreProvider.provider2 = dagger.internal.DoubleCheck.provider(new AssetsGateway(httpHandler, factory3, provider, clockProvider, factory));
                    return dataStoreProvider;
                }
        }
    }
}
