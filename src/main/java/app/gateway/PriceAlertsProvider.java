/*
 * Dagger factory for PriceAlertsDataGateway. The API and the mapper come from untyped factories
 * and are cast to PriceAlertApi and PriceAlertMapper. The repository and the fiat gateway come
 * from typed providers, and a new QuoteEntityMapper is created directly on each call.
 */
package app.gateway;

import app.api3.TransactionRepository;
import app.fiat.FiatCurrencyGateway;
import di2.PriceAlertMapper;
import di2.ProviderFactory;
import app.miroto.PriceAlertApi;
import dagger.internal.Factory;
import quotes.QuoteEntityMapper;

public final class PriceAlertsProvider implements Factory {
    public final Factory priceAlertApiFactory;
    public final javax.inject.Provider<TransactionRepository> transactionRepositoryProvider;
    public final ProviderFactory priceAlertMapperFactory;
    public final javax.inject.Provider<FiatCurrencyGateway> fiatCurrencyGatewayProvider;

    public PriceAlertsProvider(Factory priceAlertApiFactory, javax.inject.Provider<TransactionRepository> transactionRepositoryProvider, ProviderFactory priceAlertMapperFactory, javax.inject.Provider<FiatCurrencyGateway> fiatCurrencyGatewayProvider) {
        this.priceAlertApiFactory = priceAlertApiFactory;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.priceAlertMapperFactory = priceAlertMapperFactory;
        this.fiatCurrencyGatewayProvider = fiatCurrencyGatewayProvider;
    }

    @Override
    public final Object get() {
        // A wrongly wired factory shows up here as a ClassCastException when the product is
        // requested, not when this provider is built.
        return new PriceAlertsDataGateway((PriceAlertApi) priceAlertApiFactory.get(), transactionRepositoryProvider.get(), new QuoteEntityMapper(), (PriceAlertMapper) priceAlertMapperFactory.get(), fiatCurrencyGatewayProvider.get());
    }
}
