/*
 * A Dagger factory that builds a new PushTokenRepository on each get() from a WalletTokenApi and a
 * CoinUsdRateDaoContract.
 */
package app.gateway;

import app.api4.WalletTokenApi;
import app.coinrate.CoinUsdRateDaoContract;

import dagger.internal.Factory;
public final class PairProvider implements Factory {
    public final Factory sourceProvider;
    public final javax.inject.Provider<CoinUsdRateDaoContract> settingsProvider;

    public PairProvider(Factory sourceProvider, javax.inject.Provider settingsProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // sourceProvider is a raw Factory, so its result is cast and fails at runtime if it yields
        // any other type.
        return new PushTokenRepository(
            (WalletTokenApi) sourceProvider.get(),
            settingsProvider.get()
        );
    }
}
