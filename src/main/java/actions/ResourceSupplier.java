/*
 * Zero-argument Kotlin function with two uses, chosen by kind. Kind 0 returns a fixed drawable id.
 * Any other kind builds a HolderMembersInjector and sets its serviceFactory to a ServiceFactory
 * wired from the current session and app components. When App.deviceGateway is null it returns
 * null instead, so callers must handle a missing injector.
 */
package actions;

import factories.ProviderAdapter;

import factories.ServiceFactory;

import kotlin.jvm.functions.Function0;

import dagger.internal.InstanceFactory;
import inject.LazyFactory;

import app.di2.AppComponent;
import app.di2.HolderMembersInjector;
import app.di2.SessionComponent;

import io.noone.androidwallet.App;

import binaryfield.ModuleMarker;

import prefs.PreferencesFactory;

import remote.RemoteDataSource;

import repositories.RepositoryFactory;

import resources.ResourcesRepository;

public final class ResourceSupplier implements Function0 {
    public final int kind;

    public ResourceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BuyFragment.Companion companion = BuyFragment.companion;
                // drawable resource id
                return 2131231125;
            default:
                SessionComponent sessionComponent = App.deviceGateway;
                HolderMembersInjector injector;
                // the injector is only built while the holder is available
                if (sessionComponent != null) {
                    ModuleMarker moduleMarker = ModuleMarker.INSTANCE;
                    injector = new HolderMembersInjector();
                    // App-scoped pieces (resources, preferences, repository) come from this
                    // component, while the remote data source comes from the session scope below.
                    // The built injector therefore ties both scopes together.
                    AppComponent appComponent = sessionComponent.component;
                    InstanceFactory<ResourcesRepository> resourcesFactory = appComponent.resourcesRepositoryFactory;
                    // The resources factory is wrapped in a ProviderAdapter before it is handed to
                    // ServiceFactory, rather than being passed directly.
                    ProviderAdapter resourcesAdapter = new ProviderAdapter(resourcesFactory, 6);
                    InstanceFactory<RemoteDataSource> remoteFactory = sessionComponent.session.remoteDataSourceFactory;
                    PreferencesFactory preferencesFactory = appComponent.preferencesFactory;
                    RepositoryFactory repositoryFactory = appComponent.repositoryFactory;
                    // serviceFactory is the only field this code sets on the new injector.
                    injector.serviceFactory = LazyFactory.of(new ServiceFactory(moduleMarker, remoteFactory, preferencesFactory, repositoryFactory, resourcesAdapter));
                } else {
                    injector = null;
                }
                return injector;
        }
    }
}
