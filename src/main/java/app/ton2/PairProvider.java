/*
 * Builds a new EstimateJettonFeeUseCase on every get(), taking a WalletDataSource from primary and
 * a LiteClient from secondary. The secondary result is cast without a check, so another type fails
 * with ClassCastException.
 */
package app.ton2;

import javax.inject.Provider;

import javax.inject.Provider;

import app.di4.TokenDaoFactory;

import org.ton.lite.client.LiteClient;

import wallet.data2.WalletDataSource;

public final class PairProvider implements Provider {
    public final Provider<WalletDataSource> primary;
    public final TokenDaoFactory secondary;

    public PairProvider(
            Provider primary,
            TokenDaoFactory secondary
    ) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object get() {
     
        WalletDataSource walletDataSource = primary.get();
        LiteClient liteClient = (LiteClient) secondary.get();

        return new EstimateJettonFeeUseCase(walletDataSource, liteClient);
    }
}
