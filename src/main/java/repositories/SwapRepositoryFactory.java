package repositories;

import allowance.AllowanceResponseMapper;
import app.coinrate.AssetDao;
import approve.ApproveResponseMapper;
import buy.repository.DexRepository;
import dagger.internal.Factory;
import domain.DexExchangeGateway;
import exchanges.DexApi;
import javax.inject.Provider;
import quote.PriceEntityMapper;
import quote.QuoteEntityMapper;
import storage.AppStorage;

/**
 * The DEX swap's data source (buy.repository.DexRepository) over the DEX API, the stored assets and the app storage its
 * providers give, with fresh mappers; a new one on every get.
 */
public final class SwapRepositoryFactory implements Factory<DexExchangeGateway> {
    public final Provider<?> dexApiProvider;
    public final Provider<?> assetDaoProvider;
    public final Provider<?> storageProvider;

    public SwapRepositoryFactory(Provider<?> dexApiProvider, Provider<?> assetDaoProvider, Provider<?> storageProvider) {
        this.dexApiProvider = dexApiProvider;
        this.assetDaoProvider = assetDaoProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public DexExchangeGateway get() {
        return new DexRepository((DexApi) dexApiProvider.get(), new AllowanceResponseMapper(), new ApproveResponseMapper(),
                new QuoteEntityMapper(), new PriceEntityMapper(), (AssetDao) assetDaoProvider.get(),
                (AppStorage) storageProvider.get());
    }
}
