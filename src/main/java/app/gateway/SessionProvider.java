/*
 * A Dagger factory that builds a new PriceGateway on each get() from a rates API, a coin price
 * DAO, a rate mapper, an asset DAO and a fiat currency gateway.
 */
package app.gateway;

import app.coinrate.AssetDao;
import app.coinrate.CoinPriceDao;
import app.mapper.RateMapper;
import app.rates.remote.RatesApi;

import dagger.internal.Factory;
import app.fiat.FiatCurrencyGateway;

public final class SessionProvider implements Factory {
    /**
     * A raw Factory whose result is cast to RateMapper in get().
     */
    public final Factory configProvider;
    public final javax.inject.Provider<AssetDao> storeProvider;
    public final javax.inject.Provider<RatesApi> networkProvider;
    public final javax.inject.Provider<CoinPriceDao> walletProvider;
    public final javax.inject.Provider<FiatCurrencyGateway> cacheProvider;

    /**
     * Parameter order differs from the field order; the PriceGateway constructor receives
     * networkProvider, walletProvider, configProvider, storeProvider and cacheProvider in that
     * sequence.
     */
    public SessionProvider(Factory configProvider, javax.inject.Provider networkProvider, javax.inject.Provider walletProvider, javax.inject.Provider storeProvider, javax.inject.Provider cacheProvider) {
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.walletProvider = walletProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        return new PriceGateway(
            networkProvider.get(),
            walletProvider.get(),
            (RateMapper) configProvider.get(),
            storeProvider.get(),
            cacheProvider.get()
        );
    }
}
