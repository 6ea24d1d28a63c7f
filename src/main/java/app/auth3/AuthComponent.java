package app.auth3;

import resources.ResourcesRepository;

import analytics.AnalyticsParamProvider;

import app.walletrepo.WalletRepository;

import app.balance.BalanceRepository;
import wallets.WalletsRepository;

import app.analytics.Analytics;

import config.ConfigurationScreen;

import app.buy.Holder;

import quote.ModelHolder;

import app.solrolin.SolroLinFragment;

import quote.SelectionStreams;

/**
 * Getter names do not match their return types; go by the type. inject fills a SolroLinFragment.
 */
public interface AuthComponent {
    AnalyticsParamProvider getCache();

    Holder getDatabase();

    ModelHolder getDataProvider();

    Analytics getLogger();

    WalletRepository getNetwork();

    ResourcesRepository getRepository();

    BalanceRepository getSettings();

    SelectionStreams getSessionProvider();

    ConfigurationScreen getTracker();

    WalletsRepository getClock();

    void inject(SolroLinFragment solroLinFragment);

    /** The buy flow's model holder (streams, gateway, router), under the name injection.ComponentInjector reads it by. */
    default ModelHolder getAuthController() {
        return getDataProvider();
    }

    /** The configuration screen the component was made with, under the name injection.ComponentInjector reads it by. */
    default ConfigurationScreen getConfig() {
        return getTracker();
    }

    /** The buy form's selection streams, under the name injection.ComponentInjector reads them by. */
    default SelectionStreams getSelectionStreams() {
        return getSessionProvider();
    }
}
