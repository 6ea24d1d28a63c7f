/*
 * One injection factory whose level, fixed at construction, picks what get builds, with
 * sequenceNumber as the dependency source for that kind; every call builds a new object.
 */
package app.di;

import dagger.internal.Factory;


import app.wallet.model4.WalletTxStore;

import wallets.WalletsRepository;

import swap.WalletStateSource;

public final class SwitchingProvider implements Factory {
    /**
     * 0 builds an LtcAddressTransactionMapper, 1 a WalletTxStore, and any other value a
     * WalletStateSource.
     */
    public final int level;

    /**
     * Must be a PairProviderFactory for level 0 and a Provider of WalletsRepository for levels
     * other than 0 and 1 (level 1 ignores it); a mismatch fails with ClassCastException only when
     * get runs.
     */
    public final Object sequenceNumber;

    public SwitchingProvider(Object sequenceNumber, int level) {
        this.level = level;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public final Object get() {
        switch(this.level) {
            case 0:
                LtcAddressTransactionOutputMapper ltcAddressTransactionOutputMapper = new LtcAddressTransactionOutputMapper();
                LtcAddressTransactionInputMapper pairProvider = (LtcAddressTransactionInputMapper) ((PairProviderFactory) this.sequenceNumber).get();

                Object switchingProvider = new LtcAddressTransactionMapper(ltcAddressTransactionOutputMapper, pairProvider);
                return switchingProvider;

            case 1:
                return new WalletTxStore();

            default:
                WalletsRepository walletsRepository = (WalletsRepository) ((javax.inject.Provider<?>) this.sequenceNumber).get();

                Object walletStateSource = new WalletStateSource(walletsRepository);

                return walletStateSource;
        }
    }
}
