/*
 * Dagger factory for AssetsDataGateway. On every get call it fetches the assets API, asset DAO,
 * coin USD rate DAO, app storage and shared preferences, each from its typed provider.
 */
package app.gateway;

import android.content.SharedPreferences;

import app.assets.api.AssetsApi;
import app.coinrate.AssetDao;
import app.coinrate.CoinUsdRateDaoContract;
import app.coinrate.CoinUsdRateFlowProvider;
import dagger.internal.Factory;
import storage.AppStorage;

/**
 * Builds AssetsDataGateway per call.
 */
public final class SettingsProvider implements Factory {
    public final javax.inject.Provider<AssetsApi> assetsApiProvider;
    public final javax.inject.Provider<AssetDao> assetDaoProvider;
    public final javax.inject.Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider;
    /**
     * This is storage.AppStorage, not the app.db.AppStorage type that NetworkProvider uses.
     */
    public final javax.inject.Provider<AppStorage> appStorageProvider;
    /**
     * Its value becomes the SharedPreferences argument of each new AssetsDataGateway.
     */
    public final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    public final Factory coinUsdRateFlowFactory;

    public SettingsProvider(javax.inject.Provider<AssetsApi> assetsApiProvider, javax.inject.Provider<AssetDao> assetDaoProvider, javax.inject.Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider, javax.inject.Provider<AppStorage> appStorageProvider, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, Factory coinUsdRateFlowFactory) {
        this.assetsApiProvider = assetsApiProvider;
        this.assetDaoProvider = assetDaoProvider;
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
        this.appStorageProvider = appStorageProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.coinUsdRateFlowFactory = coinUsdRateFlowFactory;
    }

    @Override
    public final Object get() {
        // Every call builds a separate gateway. Nothing is kept here, so sharing one instance must
        // come from scoping outside this class.
        return new AssetsDataGateway(assetsApiProvider.get(), assetDaoProvider.get(), coinUsdRateDaoProvider.get(), appStorageProvider.get(), sharedPreferencesProvider.get());
    }
}
