/*
 * A Provider whose kind picks what each get call builds from two other providers. Kind 0 builds an
 * AssetRepository from an AssetDao and an AppStorage. Any other kind builds a WpSendDependencies
 * from a LocalStore and a SendState. Each call asks both providers again and returns a new object.
 * A provider that gives the wrong type fails with ClassCastException.
 */
package app.asset;

import app.api3.LocalStore;

import app.coinrate.AssetDao;

import app.exchange4.SendState;

import currency3.WpSendDependencies;

import storage.AppStorage;

public final class ServiceFactory implements javax.inject.Provider {

    public final int kind;

    public final javax.inject.Provider firstProvider;

    public final javax.inject.Provider secondProvider;

    public ServiceFactory(javax.inject.Provider first, javax.inject.Provider second, int kind) {
        this.kind = kind;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                AssetDao coinRateDao = (AssetDao) this.firstProvider.get();
                AppStorage preferenceStorage = (AppStorage) this.secondProvider.get();
                AssetRepository coinRateRepository = new AssetRepository(coinRateDao, preferenceStorage);
                return coinRateRepository;
            default:
                LocalStore swapDao = (LocalStore) this.firstProvider.get();
                SendState networkClient = (SendState) this.secondProvider.get();
                WpSendDependencies depsProvider = new WpSendDependencies(swapDao, networkClient);
                return depsProvider;
        }
    }
}
