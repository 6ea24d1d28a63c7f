/*
 * Builds the main screen's NavigationViewModel from twelve constructor inputs, which it keeps in
 * public final fields. Each get call asks every provider it reads again and builds a new model, so
 * whether the model's parts are shared depends on how the passed providers are scoped. Five of the
 * wildcard providers are cast to concrete types only inside get, so a binding of the wrong type
 * fails there with ClassCastException rather than at construction.
 */
package app.di.providers;

import app.analytics.SessionHolder;
import app.analytics.SettingsHolder;
import app.meta.NavigatorHolder;
import app.navigation.NavigationViewModel;
import app.push4.SendPushTokenUseCase;
import app.sdk.component.SdkComponent;
import app.ui.popup.ToastNotifier;
import app.wallet.balance.CexPriceSource;
import app.wallet.balance.GatewayBundle;
import app.wallet.balance.WalletSyncCoordinator;
import app.wallet.balance.WalletsUpdateManager;
import app.wallet.sync.SystemGatewayHolder;
import backup.usecases.BackupStorageHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The main screen's model (app.di2.MainComponent's pipelineProvider), from the main screen module
 * and the providers the component builds, in the order it passes them.
 */
public final class NavigationViewModelFactory implements Factory<NavigationViewModel> {
    public final NavigatorHolder module;
    public final Provider<SendPushTokenUseCase> pushTokenProvider;
    public final ToastNotifier toastNotifier;
    public final Provider<SystemGatewayHolder> systemGatewayProvider;
    /**
     * get casts this provider's value to CexPriceSource.
     */
    public final Provider<?> quoteProvider;
    /**
     * get reads only the store field of the SessionHolder this provider returns.
     */
    public final Provider<SessionHolder> analyticsProvider;
    public final Provider<SdkComponent> socketProvider;
    /** The send-limit gateway's provider; the model as written does not take it (see app.di4.ContractDaoFactory). */
    public final Provider<?> sendLimitProvider;
    /**
     * get casts this provider's value to WalletsUpdateManager, the next one's to GatewayBundle,
     * the next to WalletSyncCoordinator and the last to BackupStorageHolder.
     */
    public final Provider<?> walletsUpdateProvider;
    public final Provider<?> gatewayBundleProvider;
    public final Provider<?> syncCoordinatorProvider;
    public final Provider<?> backupStorageProvider;

    /**
     * Several parameters share the type Provider<?>, so swapping two of them at the call site
     * still compiles and fails only in get, when a cast or a model argument gets the wrong value.
     */
    public NavigationViewModelFactory(NavigatorHolder module, Provider<SendPushTokenUseCase> pushTokenProvider,
            ToastNotifier toastNotifier, Provider<SystemGatewayHolder> systemGatewayProvider, Provider<?> quoteProvider,
            Provider<SessionHolder> analyticsProvider, Provider<SdkComponent> socketProvider, Provider<?> sendLimitProvider,
            Provider<?> walletsUpdateProvider, Provider<?> gatewayBundleProvider, Provider<?> syncCoordinatorProvider,
            Provider<?> backupStorageProvider) {
        this.module = module;
        this.pushTokenProvider = pushTokenProvider;
        this.toastNotifier = toastNotifier;
        this.systemGatewayProvider = systemGatewayProvider;
        this.quoteProvider = quoteProvider;
        this.analyticsProvider = analyticsProvider;
        this.socketProvider = socketProvider;
        this.sendLimitProvider = sendLimitProvider;
        this.walletsUpdateProvider = walletsUpdateProvider;
        this.gatewayBundleProvider = gatewayBundleProvider;
        this.syncCoordinatorProvider = syncCoordinatorProvider;
        this.backupStorageProvider = backupStorageProvider;
    }

    @Override
    public NavigationViewModel get() {
        // The model's argument order differs from the field order: the socket provider's value
        // comes before the quote source. The toast notifier is passed as given, and the
        // SettingsHolder is a new wrapper around the session store.
        return new NavigationViewModel(new SettingsHolder(analyticsProvider.get().store), pushTokenProvider.get(), toastNotifier,
                systemGatewayProvider.get(), socketProvider.get(), (CexPriceSource) quoteProvider.get(),
                (WalletsUpdateManager) walletsUpdateProvider.get(), (GatewayBundle) gatewayBundleProvider.get(),
                (WalletSyncCoordinator) syncCoordinatorProvider.get(), (BackupStorageHolder) backupStorageProvider.get());
    }
}
