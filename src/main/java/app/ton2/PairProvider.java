package app.ton2;

import J8.c_2;

import Xn.a_2;

import app.di4.TokenDaoFactory;

import lite.LiteClient;

import wallet.data2.WalletDataSource;

/**
 * Builds an EstimateJettonFeeUseCase from a wallet data source and the LiteClient from the token
 * DAO factory.
 */
public final class PairProvider implements c_2 {
    public final a_2<WalletDataSource> primary;
    public final TokenDaoFactory secondary;

    public PairProvider(
            a_2 primary,
            TokenDaoFactory secondary
    ) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object get() {
     
        WalletDataSource walletDataSource = primary.get();
        // The cast fails with ClassCastException if the factory yields anything but a LiteClient.
        LiteClient liteClient = (LiteClient) secondary.get();

        return new EstimateJettonFeeUseCase(walletDataSource, liteClient);
    }
}
