/*
 * A Function0 switched on the type fixed at construction: 0 returns
 * InitialFilterScreenFactory.INSTANCE, 1 returns a boxed resource id, and any other value builds a
 * new StoreMembersInjector. For that last case it reads the component held by
 * App.AppComponentHolder, follows its selfRef, and wires a WalletInteractorProvider from that
 * component's providers into the injector's storeProvider.
 */
package app.navigation;

import common.PermissionChecker;
import dagger.internal.Factory;
import inject.LazyFactory;
import resources.ResourcesRepository;
import app.device.DeviceGateway;
import actions.BuyFragment;
import app.di2.AppComponent;
import app.di2.StoreMembersInjector;
import app.di4.GsonDaoProvider;
import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.gateway.ServiceProvider2;
import app.util3.UtilModule;
import app.wallet.inject.WalletInteractorProvider;
import history.InitialFilterScreenFactory;
import io.noone.androidwallet.App;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {

    public FragmentProvider(int i) {
        this.type = i;
    }

    public final int type;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Unconfirmed reading: the first commit's history.HistoryScreenFactory taken as InitialFilterScreenFactory,
                // which app.navigation.FeatureProvider already hands out (under another icon id than this provider's).
                return InitialFilterScreenFactory.INSTANCE;
            case 1:
                BuyFragment.Companion companion = BuyFragment.Companion;
                // resource id
                return 2131231110;
            default:
                AppComponent componentImpl = App.appComponent;
                // The holder must return a component whose selfRef is set, since both are
                // dereferenced for every type other than 0 or 1.
                AppComponent component = App.AppComponentHolder.get();
                UtilModule module = new UtilModule();
                StoreMembersInjector membersInstance = new StoreMembersInjector();
                AppComponent settings = component.selfRef;
                Factory<PriceAlertAnalyticsTracker> trackerProvider = settings.priceAlertTrackerProvider;
                // The analytics tracker provider is wrapped in a GsonDaoProvider with argument 1
                // before it reaches the interactor provider.
                GsonDaoProvider analyticsManager = new GsonDaoProvider(trackerProvider, 1);
                Factory<ResourcesRepository> dataStoreProvider = settings.resourcesRepositoryProvider;
                ServiceProvider2 pinHelper = settings.pinHelper;
                Factory<PermissionChecker> permissionChecker = settings.permissionCheckerProvider;
                Factory<DeviceGateway> secureStorageProvider = settings.secureStorageProvider;
                WalletInteractorProvider provider = new WalletInteractorProvider(module, analyticsManager, dataStoreProvider, pinHelper, permissionChecker, secureStorageProvider);
                // A new injector and a new provider chain are made on every invoke, so repeated
                // calls do not share them.
                membersInstance.storeProvider = LazyFactory.of(provider);
                return membersInstance;
        }
    }

}
