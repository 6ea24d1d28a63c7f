package app.gateway;

import android.content.SharedPreferences;

import app.assets.api.AssetsApi;
import app.bits.SharedUtils;
import app.coinrate.AssetDao;
import app.coinrate.CoinUsdRateDaoContract;
import app.coinrate.CoinUsdRateFlowProvider;
import app.mapper.AssetsMapper;
import app.di8.Factory;
import inject.Provider;
import storage.AppStorage;

/**
 * Builds AssetsDataGateway per call, with a fresh mapper and SharedUtils each time.
 */
public final class SettingsProvider implements Factory {
    public final Provider<AssetsApi> assetsApiProvider;
    public final Provider<AssetDao> assetDaoProvider;
    public final Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider;
    public final Provider<AppStorage> appStorageProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Factory coinUsdRateFlowFactory;

    public SettingsProvider(Provider<AssetsApi> assetsApiProvider, Provider<AssetDao> assetDaoProvider, Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider, Provider<AppStorage> appStorageProvider, Provider<SharedPreferences> sharedPreferencesProvider, Factory coinUsdRateFlowFactory) {
        this.assetsApiProvider = assetsApiProvider;
        this.assetDaoProvider = assetDaoProvider;
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
        this.appStorageProvider = appStorageProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.coinUsdRateFlowFactory = coinUsdRateFlowFactory;
    }

    @Override
    public final Object get() {
        // The coin rate flow factory is untyped and cast; it must yield a CoinUsdRateFlowProvider.
        return new AssetsDataGateway(assetsApiProvider.get(), assetDaoProvider.get(), coinUsdRateDaoProvider.get(), appStorageProvider.get(), new AssetsMapper(), sharedPreferencesProvider.get(), new SharedUtils(), (CoinUsdRateFlowProvider) coinUsdRateFlowFactory.get());
    }
}
