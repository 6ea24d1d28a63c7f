/*
 * Produces one of three objects, chosen by the id given at construction. Id 0 gives an injector
 * wired from the application component, 1 gives a constant integer, and anything else gives a new
 * list adapter. The id never changes, so one instance always yields the same kind of object.
 */
package appearance;

import actions.BuyFragment;
import app.di2.AppComponent;
import app.di2.MhInjector;
import app.di4.AssetDaoFactory;
import app.di4.ProviderModule;
import app.erc20.send.SwitchingSupplier;
import app.list2.ListItemAdapter;
import app.provider2.DataStoreGatewayProvider;

import io.noone.androidwallet.App;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import app.gateway.DataStoreGateway;
import app.device.DeviceGateway;
import kotlin.jvm.functions.Function0;

import app.domain.interactors.PriceAlertAnalyticsTracker;

public final class ServiceFactory implements Function0 {
    public final int classId;

    public ServiceFactory(int id) {
        this.classId = id;
    }

    @Override
    public final Object invoke() {
        // Id 0 builds the injector and 1 returns the integer. Any other value, negatives included,
        // falls through to a new ListItemAdapter.
        switch (this.classId) {
            case 0: {
                final AppComponent appComponent = App.appComponent;
                final AppComponent component = App.AppComponentHolder.getComponent();
                final ProviderModule providerModule = new ProviderModule();
                final MhInjector mhInjector = new MhInjector();
                final AppComponent selfRef = component.selfRef;
                // Wraps the existing tracker in a provider that returns that same instance, so
                // AssetDaoFactory can accept it as a Provider.
                final Provider<PriceAlertAnalyticsTracker> networkCache = dagger.internal.InstanceFactory.create(selfRef.analyticsTracker);
                final AssetDaoFactory assetDaoFactory = new AssetDaoFactory(networkCache);
                final Provider<DeviceGateway> deviceGatewayProvider = selfRef.deviceGatewayProvider;
                final Provider<DataStoreGateway> dataStoreGatewayProvider = selfRef.dataStoreGatewayProvider;
                // The device and data-store providers both come from the component's own
                // reference, and 3 is passed through to SwitchingSupplier.
                final SwitchingSupplier switchingSupplier = new SwitchingSupplier(deviceGatewayProvider, dataStoreGatewayProvider, 3);
                // DoubleCheck.provider makes the wrapped provider create its value at most once
                // and reuse it. The data-store provider is passed both directly and inside the
                // supplier.
                mhInjector.provider = DoubleCheck.provider(new DataStoreGatewayProvider(providerModule, assetDaoFactory, switchingSupplier, dataStoreGatewayProvider));
                return mhInjector;
            }
            case 1: {
                BuyFragment.Companion companion = BuyFragment.Companion;
                // The integer is a constant, the same on every call and independent of any state.
                return Integer.valueOf(2131231124);
            }
            default:
                return new ListItemAdapter();
        }
    }
}
