/*
 * Builds a BuyRepository each time get() is called. It pulls the payment API, asset DAO and
 * coin-to-USD rate DAO from injected providers, and a mapper holder, a buy-transaction DAO and an
 * exchange-item mapper from three other factories. The only dependency it creates directly is a
 * fresh Placeholder.
 */
package app.countries;

import dagger.internal.Factory;

import app.di4.ChainServicesFactory;
import app.di4.DaoNFactory;

import app.coinrate.AssetDao;
import app.coinrate.CoinUsdRateDaoContract;

import javax.inject.Provider;

import app.payment.api.PayApi;

import app.exchange.mapping.AssetMapperHolder;
import app.exchange.mapping.ExchangeItemMapper;
import app.exchange.mapping.Placeholder;

import app.data.buy.BuyTransactionDao;

public final class ProviderFactory implements Factory {
    public final DaoNFactory cacheProvider;
    public final Factory dependencyProvider;
    public final ChainServicesFactory settingsProvider;
    public final Provider<PayApi> walletProvider;
    public final Provider<AssetDao> balanceProvider;
    public final Provider<CoinUsdRateDaoContract> clientProvider;

    /**
     * The raw providers are positional: provider feeds the PayApi, provider2 the AssetDao and
     * provider3 the rate DAO. Swapping them at the call site compiles but fails with a
     * ClassCastException inside get().
     */
    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, DaoNFactory cacheFactory, Factory dependencyFactory, ChainServicesFactory settingsFactory) {
        this.walletProvider = provider;
        this.balanceProvider = provider2;
        this.clientProvider = provider3;
        this.cacheProvider = cacheFactory;
        this.dependencyProvider = dependencyFactory;
        this.settingsProvider = settingsFactory;
    }

    @Override
    public final Object get() {
        PayApi payApi = this.walletProvider.get();
        AssetDao assetDao = this.balanceProvider.get();
        CoinUsdRateDaoContract coinUsdRateDaoContr = this.clientProvider.get();
        AssetMapperHolder assetMapperHolder = (AssetMapperHolder) this.cacheProvider.get();
        // The casts assume the three factories return exactly these types, and a mismatch throws
        // at this point. No instance is cached, so every call to get() yields a new repository and
        // a new Placeholder.
        return new BuyRepository(payApi, assetDao, coinUsdRateDaoContr, assetMapperHolder, new Placeholder(), (BuyTransactionDao) this.dependencyProvider.get(), (ExchangeItemMapper) this.settingsProvider.get());
    }
}
