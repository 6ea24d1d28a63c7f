/*
 * A javax.inject.Provider whose kind picks one of five objects. Most of them are built by asking
 * an upstream provider held in source for its value on every get call, so each call yields a new
 * instance around whatever that provider returns. Kind 0 instead returns the shared RateMapper
 * after only type-checking source.
 */
package factories;

import java.util.Set;

import app.analytics.Analytics;

import app.api.ErrorMapper;

import balancemodule.BalanceModule;

import app.wallet.model.WalletRef;

import app.component3.AppComponentImpl;

import app.transaction3.WalletDao;

import errors.ErrorHandler;

import exchange.provider.EthAddressProvider;

import app.wallet.holders.BalanceHolder;

import app.mapper.RateMapper;

import walletcore.CoreComponentImpl;

public final class CompositeFactory implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    public CompositeFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * The module argument is ignored. The kind is fixed at 4, which falls to the default branch
     * and builds a BalanceHolder from provider.
     */
    public CompositeFactory(BalanceModule module, CoreComponentImpl.BalanceManagerProvider provider) {
        this.kind = 4;
        this.source = provider;
    }

    // Builds the dependency selected by kind
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                DataModule dataModule = (DataModule) source;
                dataModule.getClass();
                return RateMapper.INSTANCE;
            }
            case 1: {
                // The DelegateFactory supplies the analytics Set; it must be wired before get is
                // called.
                dagger.internal.DelegateFactory setProvider = (dagger.internal.DelegateFactory) source;
                Set set = (Set) setProvider.get();
                return new Analytics(set);
            }
            case 2: {
                javax.inject.Provider mapper = (javax.inject.Provider) source;
                // Kinds 2 to 4 each resolve their upstream provider on every call rather than
                // caching it.
                ErrorMapper errorMapper = (ErrorMapper) mapper.get();
                return new ErrorHandler(errorMapper);
            }
            case 3: {
                AppComponentImpl.RelayProvider relayProvider = (AppComponentImpl.RelayProvider) source;
                WalletDao walletDao = (WalletDao) relayProvider.get();
                return new EthAddressProvider(walletDao);
            }
            default: {
                // Reached by any kind of 4 or more, so source must be a BalanceManagerProvider for
                // those kinds.
                CoreComponentImpl.BalanceManagerProvider manager = (CoreComponentImpl.BalanceManagerProvider) source;
                WalletRef balanceManager = (WalletRef) manager.get();
                return new BalanceHolder(balanceManager);
            }
        }
    }
}
