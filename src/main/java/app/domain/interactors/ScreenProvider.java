/*
 * Dagger factory that, on each get, pulls seven dependencies from its factories and providers and
 * builds a new PriceAlertDependencies from them. Results of the raw Factory and MultiDaoFactory
 * sources are cast to their expected types, so a wiring mismatch surfaces as a ClassCastException
 * at get time, not when the factory is constructed. The constructor only stores its arguments.
 */
package app.domain.interactors;

import app.balances.DetectedBalancesUseCase;
import app.domain.interactors.AddAssetsFilterMapper;
import app.currency.holders.PriceGatewayHolder;
import app.wallet.sync.SyncManager;
import app.di4.MultiDaoFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import resources.ResourcesRepository;
import app.wallet.sync.AssetSyncer;
import app.wallet.balance.GetAllWalletsUseCase;

public final class ScreenProvider implements Factory {
    /**
     * Supplies the GetAllWalletsUseCase, the first argument of the built object.
     */
    public final Factory getAllWalletsFactory;

    public final Provider<SyncManager> walletsProvider;

    public final Factory assetSyncerFactory;

    /**
     * Its get result is cast to PriceGatewayHolder.
     */
    public final MultiDaoFactory daoFactory;

    public final Provider<ResourcesRepository> resourcesProvider;

    /**
     * Supplies the AddAssetsFilterMapper, passed sixth.
     */
    public final Factory ceFactory;

    public final Provider<DetectedBalancesUseCase> detectedBalancesProvider;

    public ScreenProvider(Factory getAllWalletsFactory,
                          Provider walletsProvider,
                          Factory assetSyncerFactory,
                          MultiDaoFactory daoFactory,
                          Provider resourcesProvider,
                          Factory ceFactory,
                          Provider detectedBalancesProvider) {
        this.getAllWalletsFactory = getAllWalletsFactory;
        this.walletsProvider = walletsProvider;
        this.assetSyncerFactory = assetSyncerFactory;
        this.daoFactory = daoFactory;
        this.resourcesProvider = resourcesProvider;
        this.ceFactory = ceFactory;
        this.detectedBalancesProvider = detectedBalancesProvider;
    }

    @Override
    public final Object get() {
        // Every source is asked again on each call, so whether instances are shared depends on how
        // each source caches.
        GetAllWalletsUseCase getAllWalletsUseCase = (GetAllWalletsUseCase) getAllWalletsFactory.get();
        SyncManager dataStore = walletsProvider.get();
        AssetSyncer assetSyncer = (AssetSyncer) assetSyncerFactory.get();
        PriceGatewayHolder priceGateway = (PriceGatewayHolder) daoFactory.get();
        ResourcesRepository resources = resourcesProvider.get();
        AddAssetsFilterMapper currencyUseCase =
                (AddAssetsFilterMapper) ceFactory.get();
        DetectedBalancesUseCase detectedBalancesUseCase = detectedBalancesProvider.get();
        // Argument order must match the PriceAlertDependencies constructor: wallets use case, sync
        // manager, asset syncer, price gateway, resources, filter mapper, detected balances.
        return new PriceAlertDependencies(getAllWalletsUseCase,
                dataStore, assetSyncer, priceGateway, resources, currencyUseCase, detectedBalancesUseCase);
    }
}
