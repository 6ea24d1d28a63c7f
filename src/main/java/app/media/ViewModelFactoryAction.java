/*
 * Zero-argument Kotlin function that, chosen by type, does one of six jobs. It looks up a
 * TextView, reads a seed state, assembles BuyDependencies, resolves a price-alert source, or
 * builds an about-screen adapter; any other type creates a wallet component for a string id. The
 * target is cast in each branch, so it must match its type or the call fails with
 * ClassCastException.
 */
package app.media;

import android.os.BaseBundle;
import android.widget.TextView;

import io.noone.androidwallet.App;
import io.noone.androidwallet.ui.alerts.price_alerts.PriceAlertsListViewModel;
import io.noone.androidwallet.ui.settings.about.AboutScreenViewModel;
import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize;

import about.AboutScreen;

import app.about.ui.AboutAdapter;

import app.wallet.id.AddressParser;

import alerts.PriceAlertBuilderType;

import app.solrolin.SolroLinFragment;

import config.ConfigurationScreen;

import app.crypto2.SeedHolder;

import app.di.AppComponentImpl;
import app.di.WalletComponentImpl;

import resources.ResourcesRepository;

import app.ui.factory.BaseViewModelFragment;

import app.wallet.balance.PricesFactory;
import app.wallet.balance.TokensFactory;

import app.wallet.di.WalletModule;

import app.wallet.viewmodel.WalletViewModelFactory;

import buy.di.BuyDependencies;

import buy.settings.BuyEnvironment;
import buy.settings.BuySettings;

public final class ViewModelFactoryAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object target;

    public ViewModelFactoryAction(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.type) {
            case 0: {
                int stable = TextViewChainTextAndTikerWithEllipsize.$stable;
                return (TextView) ((TextViewChainTextAndTikerWithEllipsize) target).findViewById(2131362860);
            }
            case 1:
                // Returns whatever seedState.get() holds at call time, and nothing is cached here.
                return ((SeedHolder) target).seedState.get();
            case 2: {
                SolroLinFragment.Companion companion = SolroLinFragment.Companion;
                ConfigurationScreen[] networks = ConfigurationScreen.values();
                SolroLinFragment fragment = (SolroLinFragment) target;
                // The stored ordinal indexes ConfigurationScreen.values(). Ordinal 0 selects the
                // first constant, and a value outside the array throws
                // ArrayIndexOutOfBoundsException.
                ConfigurationScreen network = networks[fragment.getConfigurationScreenOrdinal()];
                BuySettings settings = BuySettings.INSTANCE;
                // The environment is read from BuySettings on each invocation, not captured once.
                BuyEnvironment environment = BuySettings.getEnvironment();
                return new BuyDependencies(new AddressParser(0), environment, network);
            }
            case 3: {
                PriceAlertBuilderType defaultSource = PriceAlertBuilderType.SETTINGS;
                BaseBundle args = ((PriceAlertsListViewModel) target).args;
                // With no args bundle, or no args_source key, source falls back to 1. A stored 3
                // would look up byIndex.get(3).
                int source = args != null ? args.getInt("args_source", 1) : 1;
                return (PriceAlertBuilderType) PriceAlertBuilderType.byIndex.get(source);
            }
            case 4: {
                BaseViewModelFragment fragment;
                // Both handlers wrap the result of requireViewModel, cast to AboutScreenViewModel,
                // and the method is called once for each handler.
                return new AboutAdapter(new AboutScreen.EventHandler((AboutScreenViewModel) (fragment = (AboutScreen) target).requireViewModel()),
                        new AboutScreen.IntHandler((AboutScreenViewModel) fragment.requireViewModel()));
            }
            default: {
                AppComponentImpl appComponent = App.appComponent;
                AppComponentImpl component = App.Companion.getComponent();
                // The target here is the wallet id string. InstanceFactory.create rejects null, so
                // a null id fails before the view-model provider is attached.
                String id = (String) target;
                WalletModule module = new WalletModule();
                WalletComponentImpl walletComponent = new WalletComponentImpl();
                dagger.internal.Factory<String> idFactory = dagger.internal.InstanceFactory.create(id);
                AppComponentImpl impl = component.appComponentImpl;
                TokensFactory tokensFactory = impl.tokensFactory;
                javax.inject.Provider<ResourcesRepository> resourcesRepositoryProvider = impl.resourcesRepositoryProvider;
                PricesFactory pricesFactory = impl.pricesFactory;
                // DoubleCheck makes the wallet view model lazy and single per component: it is
                // created on the first get() and reused after that, and each call builds a fresh
                // component.
                walletComponent.viewModelProvider = dagger.internal.DoubleCheck.provider(new WalletViewModelFactory(module, idFactory, tokensFactory, resourcesRepositoryProvider, pricesFactory));
                return walletComponent;
            }
        }
    }
}
