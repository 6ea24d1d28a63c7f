package app.domain.login;

import app.di4.DaoFFactory;
import app.wallet.mapping.ProviderFactory;
import javax.inject.Provider;

/**
 * The logout use case's factory ([ServiceFactory]) as the backup check's graph builds it (app.backup2.ScreenModelProvider):
 * the same 23 bindings in the same order, its providers typed by the names that graph reads the root's gateways by.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AccountInteractorFactory extends ServiceFactory {
    public AccountInteractorFactory(Provider<?> walletStore, Provider<?> assetStore, Provider<?> accountStore, Provider<?> priceCache,
            Provider<?> transactionCache, Provider<?> balanceCache, Provider<?> ledgerClient, Provider<?> walletProvider,
            Provider<?> balanceRepository, ProviderFactory walletService, Provider<?> tokenCache, Provider<?> nftCache,
            Provider<?> dappBrowserProvider, Provider<?> messageProvider, Provider<?> settingsStore, Provider<?> userProfileCache,
            Provider<?> syncProvider, Provider<?> ledgerFetcher, Provider<?> dexCache, Provider<?> swapCache, DaoFFactory daoFactory,
            Provider<?> backupManager, Provider<?> secretStore) {
        super((Provider) walletStore, (Provider) assetStore, (Provider) accountStore, (Provider) priceCache, (Provider) transactionCache,
                (Provider) balanceCache, (Provider) ledgerClient, (Provider) walletProvider, (Provider) balanceRepository, walletService,
                (Provider) tokenCache, (Provider) nftCache, (Provider) dappBrowserProvider, (Provider) messageProvider,
                (Provider) settingsStore, (Provider) userProfileCache, (Provider) syncProvider, (Provider) ledgerFetcher,
                (Provider) dexCache, (Provider) swapCache, daoFactory, (Provider) backupManager, (Provider) secretStore);
    }
}
