/*
 * Fills a backup alert fragment's presenter field with a new BackupAlertPresenter, built over one
 * GatewayHolder whose twenty parts come from the app component's providers.
 */
package app.di2;

import app.domain.login.GatewayHolder;
import app.domain.interactors.DataStoreDependencies;
import login.backup.BackupAlertFragment;
import login.backup.BackupAlertPresenter;
import app.login.backup.di.MembersInjector;

public final class ClientMembersInjector implements MembersInjector {
    public final AppComponent component;

    public ClientMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void injectMembers(BackupAlertFragment backupAlertFragment) {
        AppComponent component = this.component;
        // The arguments are positional, so their order must follow the GatewayHolder constructor.
        // dataStoreGatewayProvider.get() is called twice, once as a direct argument and once
        // wrapped in DataStoreDependencies, and whether both calls yield one object depends on
        // that provider's scope.
        GatewayHolder clientContext = new GatewayHolder(component.credentialGatewayProvider.get(), component.assetStore.get(), component.accountStore.get(), component.priceCache.get(), component.transactionCache.get(),
                component.balanceCache.get(), component.ledgerClient.get(), component.walletProvider.get(), component.dataStoreGatewayProvider.get(), new DataStoreDependencies(component.dataStoreGatewayProvider.get()), component.tokenCache.get(), component.nftCache.get(),
                component.dappBrowserProvider.get(), component.profileRepositoryProvider.get(), component.sessionRepositoryProvider.get(), component.userProfileCache.get(), component.syncProvider.get(), component.dexCache.get(), component.swapCache.get(), component.secretStore.get());
        // Each call builds a new holder and presenter, so injected fragments never share a
        // presenter, though they may share whatever the providers return.
        backupAlertFragment.backupAlertPm = new BackupAlertPresenter(clientContext);
    }
}
