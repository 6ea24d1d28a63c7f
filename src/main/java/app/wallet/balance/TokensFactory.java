package app.wallet.balance;

import javax.inject.Provider;

/** The root's token store as the wallet graph takes it (app.media.ViewModelFactoryAction). */
public final class TokensFactory implements dagger.internal.Factory<app.di2.TokenStore> {
    private final Provider<app.di2.TokenStore> tokenStore;

    public TokensFactory(Provider<app.di2.TokenStore> tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public app.di2.TokenStore get() {
        return tokenStore.get();
    }
}
