/*
 * A Function0 whose result depends on the type fixed at construction: 0 gives
 * InitialFilterScreenFactory.INSTANCE, 1 builds a fresh ZkInjector from the session component, and
 * any other value gives a boxed resource id. Each type 1 invoke makes new objects instead of
 * reusing earlier ones.
 */
package app.navigation;

import app.di2.AppComponent;
import app.di2.SessionComponent;
import app.di2.ZkInjector;
import app.di4.PricingSource;
import app.assets.AssetsInteractorFactory;
import app.domain.interactors.SessionProvider;
import app.erc20.send.TxSelector;
import app.text.ResourceTextProvider;
import actions.BuyFragment;
import history.InitialFilterScreenFactory;
import io.noone.androidwallet.App;
import dagger.internal.Factory;
import inject.LazyFactory;
import modules.AssetsModule;
import resources.ResourcesRepository;
import app.balance.BalanceRepository;
import kotlin.jvm.functions.Function0;

public final class FeatureProvider implements Function0 {

    public FeatureProvider(int i) {
        this.type = i;
    }

    public final int type;

    @Override
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                return InitialFilterScreenFactory.INSTANCE;
            case 1:
                // When App.deviceGateway is null no injector is built and invoke returns null, so
                // callers using type 1 must handle a null result.
                SessionComponent providerHolder = App.deviceGateway;
                ZkInjector zkInjector = null;
                if (providerHolder != null) {
                    AssetsModule assetsModule = new AssetsModule();
                    zkInjector = new ZkInjector();
                    AppComponent appComponent = providerHolder.component;
                    // The same resources repository provider feeds both PricingSource and
                    // ResourceTextProvider, each built with its own integer argument.
                    Factory<ResourcesRepository> provider = appComponent.resourcesRepositoryProvider;
                    PricingSource pricingSource = new PricingSource(provider, 1);
                    ResourceTextProvider textProvider = new ResourceTextProvider(provider, 2);
                    SessionProvider provideScheduleHolder = appComponent.sessionProvider;
                    Factory<BalanceRepository> provideWalletProvider = appComponent.walletProvider;
                    TxSelector pinCache = appComponent.pinCache;
                    // The assets interactor factory is wrapped and stored on the new injector,
                    // combining the assets module with the app component's session, wallet and
                    // pinCache providers.
                    zkInjector.assetsInteractorProvider = LazyFactory.of(new AssetsInteractorFactory(assetsModule, provideScheduleHolder, pricingSource, textProvider, provideWalletProvider, pinCache));
                }
                return zkInjector;
            default:
                BuyFragment.Companion companion = BuyFragment.Companion;
                // resource id
                return 2131231108;
        }
    }

}
