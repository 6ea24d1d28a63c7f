/*
 * Wires injectable factories for dapp storage and the dapp repository from an AppDependencies
 * host. Two nested factories read the WalletDao and the Context from the host. The constructor
 * passes the context factory to a ModuleFactory for DappStorage. It passes the DAO factory and
 * that storage factory to a ProviderFactory for DappRepository, and wraps each result with
 * LazyFactory.of.
 */
package app.service.provider;

import config.ProviderConfig;

import app.transaction3.WalletDao;

import app.di10.AppDependencies;

import app.di2.ValidationUtils;

import dagger.internal.Factory;

import inject.LazyFactory;

import factories.ModuleFactory;

import dapp.settings.DappRepository;

import dapp.DappStorage;

public final class ServiceProviders {
    public final AppDependencies host;
    public final WalletDaoProvider walletDaoProvider;
    public final Factory<DappStorage> dappStorageProvider;
    public final Factory<DappRepository> dappRepositoryProvider;

    public static final class WalletDaoProvider implements Factory {
        public final AppDependencies host;

        public WalletDaoProvider(AppDependencies host) {
            this.host = host;
        }

        @Override // inject.Factory
        public final Object get() {
            WalletDao walletDao = this.host.getDatabaseProvider();
            // The DAO goes through ValidationUtils.checkNonNullReturn before it is returned; the
            // context provider below has no such check.
            ValidationUtils.checkNonNullReturn(walletDao);
            return walletDao;
        }
    }

    public static final class ContextProvider implements Factory {
        public final AppDependencies host;

        public ContextProvider(AppDependencies host) {
            this.host = host;
        }

        @Override // inject.Factory
        public final Object get() {
            return this.host.getContext();
        }
    }

    public ServiceProviders(ProviderConfig config, AppDependencies host) {
        this.host = host;
        WalletDaoProvider walletDaoProvider = new WalletDaoProvider(host);
        this.walletDaoProvider = walletDaoProvider;
        ContextProvider contextProvider = new ContextProvider(host);
        this.dappStorageProvider = LazyFactory.of(new ModuleFactory(config, contextProvider, 2));
        // This must run after dappStorageProvider is assigned, because that field is passed in as
        // the repository's storage dependency.
        this.dappRepositoryProvider = LazyFactory.of((Factory) new ProviderFactory(config, walletDaoProvider, this.dappStorageProvider));
    }
}
