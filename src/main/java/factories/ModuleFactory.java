/*
 * A javax.inject.Provider whose kind picks one of four objects built from source. Each call
 * returns a new instance: app storage, a swap header adapter, a dapp storage, or a fee source.
 * Each kind expects a different type of source, and a mismatch fails with ClassCastException
 * inside get.
 */
package factories;

import android.content.Context;

import app.component3.AppComponentImpl;

import dapp.DappStorage;

import swap.FeeQuoteProvider;

import component.ComponentImpl;

import resources.ResourcesRepository;

import app.service.provider.ServiceProviders;

import storage.AppStorage;

import fetcher.FeeSource;

import app.swap.items.SwapHeaderAdapter;

public final class ModuleFactory implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    public ModuleFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * The module argument is ignored; only deps is kept as source.
     */
    public ModuleFactory(Object module, javax.inject.Provider deps, int kind) {
        this.kind = kind;
        this.source = deps;
    }

    // Builds the dependency selected by kind
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                DataModule deps = (DataModule) source;
                // Source is only type-checked for kind 0.
                deps.getClass();
                return new AppStorage();
            }
            case 1: {
                ComponentImpl.SecondProvider provider = (ComponentImpl.SecondProvider) source;
                // Reads the repository straight from the provider's component field rather than
                // through get.
                ResourcesRepository resourcesRepository = provider.component.resourcesRepository();
                return new SwapHeaderAdapter(resourcesRepository);
            }
            case 2: {
                ServiceProviders.ContextProvider cp = (ServiceProviders.ContextProvider) source;
                // The Context comes from the host held by the ContextProvider.
                Context context = cp.host.getContext();
                return new DappStorage(context);
            }
            default: {
                AppComponentImpl.ContextProvider ap = (AppComponentImpl.ContextProvider) source;
                // Any kind above 2 lands here, and the ContextProvider's value must be a
                // FeeQuoteProvider.
                FeeQuoteProvider fetcher = (FeeQuoteProvider) ap.get();
                return new FeeSource(fetcher);
            }
        }
    }
}
