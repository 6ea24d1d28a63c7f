package app.gateway;

import app.coinrate.AssetDao;
import app.coinrate.CoinPriceDao;
import app.mapper.RateMapper;
import app.rates.remote.RatesApi;

import app.di8.Factory;

import inject.Provider;

import fiat.FiatCurrencyGateway;

/**
 * Factory that builds a fresh SessionImpl on every get(); each dependency is pulled from its
 * provider at call time, so nothing is cached here.
 */
public final class SessionProvider implements Factory {
    public final Factory configProvider;
    public final Provider<AssetDao> storeProvider;
    public final Provider<RatesApi> networkProvider;
    public final Provider<CoinPriceDao> walletProvider;
    public final Provider<FiatCurrencyGateway> cacheProvider;

    /**
     * Constructor parameter order differs from the SessionImpl argument order; callers must pass
     * providers in this signature's order.
     */
    public SessionProvider(Factory configProvider, Provider networkProvider, Provider walletProvider, Provider storeProvider, Provider cacheProvider) {
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.walletProvider = walletProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // Only configProvider is an untyped Factory, so its result is cast to RateMapper; a wrong
        // binding fails here with ClassCastException.
        return new SessionImpl(
            networkProvider.get(),
            walletProvider.get(),
            (RateMapper) configProvider.get(),
            storeProvider.get(),
            cacheProvider.get()
        );
    }
}
