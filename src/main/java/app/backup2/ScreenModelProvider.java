package app.backup2;

import app.accounts.AccountStore;
import app.assets.AssetStore;
import app.backup.entry.AccountEntryPoint;
import app.backup.entry.OnboardingEntryPoint;
import app.backup.entry.SettingsEntryPoint;
import app.backup.entry.WalletEntryPoint;
import app.cache.BalanceCache;
import app.dapp.DappBrowserProvider;
import app.data.LedgerClient;
import app.data.LedgerFetcher;
import app.data.MessageProvider;
import app.storage.SettingsStore;
import app.data.UserProfileCache;
import app.data.WalletStore;
import app.dex.DexCache;
import app.di2.AppComponent;
import app.di2.ListenerMembersInjector;
import app.di4.AppModule;
import app.di4.BalanceDaoFactory;
import app.di4.DaoFFactory;
import app.di4.DaoServiceProvider;
import app.domain.login.AccountInteractorFactory;
import app.erc20.send.EvmUseCaseProvider2;
import app.mapping.NotificationMapper;
import app.models.AccountAction;
import app.network.NetworkCache;
import app.nft.NftCache;
import app.notifications.NotificationConsumer;
import app.prices.PriceCache;
import app.balance.BalanceRepository;
import app.repository.WalletProvider;
import app.security.SecretStore;
import app.swap.SwapCache;
import app.sync.SyncProvider;
import app.tokens.TokenCache;
import app.transactions.TransactionCache;
import app.wallet.mapping.ProviderFactory;
import app.wallet.screen.ScreenProvider;
import backup.BackupManager;
import backup.BackupUiController;
import io.noone.androidwallet.App;

/**
 * Builds the dependency holder for the backup confirm screen from the app component and the chosen
 * action.
 */
public final class ScreenModelProvider implements ro.a_2 {
    public final AccountAction action;
    public final BackupConfirmFragment fragment;

    public ScreenModelProvider(AccountAction action, BackupConfirmFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BackupConfirmFragment.BackupConfirmFactory backupConfirmFactory = BackupConfirmFragment.factory;
        AppComponent appComponent = App.appComponent;
        AppComponent component = App.AppComponentHolder.get();
        AccountAction type = this.action;
        // These calls only force a null check; a null action or fragment throws here.
        type.getClass();
        this.fragment.getClass();
        Object entryPoint = null;
        // Maps the action's position in its enum to an entry point, so reordering the enum changes
        // the result.
        switch (type.ordinal()) {
            case 0:
                entryPoint = OnboardingEntryPoint.INSTANCE;
                break;
            case 1:
                entryPoint = AccountEntryPoint.INSTANCE;
                break;
            case 2:
                entryPoint = SettingsEntryPoint.INSTANCE;
                break;
            // The second and fourth actions share the account entry point.
            case 3:
                entryPoint = AccountEntryPoint.INSTANCE;
                break;
            case 4:
                entryPoint = WalletEntryPoint.INSTANCE;
                break;
            default:
                // An action past the fifth constant fails rather than picking a default.
                throw new bo.k_2(0);
        }

        NotificationMapper notificationMapper = new NotificationMapper();
        ListenerMembersInjector dagger = new ListenerMembersInjector();
        AppComponent graph = component.selfRef;
        J8.c_2<NetworkCache> networkCache = graph.networkCache;
        dagger.presenterProvider = new EvmUseCaseProvider2(networkCache, 1);
        dagger.eventProvider = new BalanceDaoFactory(networkCache);
        // The action itself is provided as a fixed value to the screen's dependencies.
        dagger.logProvider = J8.b_2.a(type);
        J8.c_2<WalletStore> walletStore = graph.walletStore;
        dagger.dataProvider = new DaoServiceProvider(walletStore);
        J8.c_2<BalanceRepository> balanceRepository = graph.balanceRepository;
        // Wraps the balance repository; the extra number selects a mode of the factory.
        ProviderFactory walletService = new ProviderFactory(balanceRepository, 3);
        AppModule contextHolder = graph.contextHolder;
        DaoFFactory daoFactory = new DaoFFactory(contextHolder, 2);
        J8.c_2<AssetStore> assetStore = graph.assetStore;
        J8.c_2<AccountStore> accountStore = graph.accountStore;
        J8.c_2<PriceCache> priceCache = graph.priceCache;
        J8.c_2<TransactionCache> transactionCache = graph.transactionCache;
        J8.c_2<BalanceCache> balanceCache = graph.balanceCache;
        J8.c_2<LedgerClient> ledgerClient = graph.ledgerClient;
        J8.c_2<WalletProvider> walletProvider = graph.walletProvider;
        J8.c_2<TokenCache> tokenCache = graph.tokenCache;
        J8.c_2<NftCache> nftCache = graph.nftCache;
        J8.c_2<DappBrowserProvider> dappBrowserProvider = graph.dappBrowserProvider;
        J8.c_2<MessageProvider> messageProvider = graph.messageProvider;
        J8.c_2<SettingsStore> settingsStore = graph.settingsStore;
        J8.c_2<UserProfileCache> userProfileCache = graph.userProfileCache;
        J8.c_2<SyncProvider> syncProvider = graph.syncProvider;
        J8.c_2<LedgerFetcher> ledgerFetcher = graph.ledgerFetcher;
        J8.c_2<DexCache> dexCache = graph.dexCache;
        J8.c_2<SwapCache> swapCache = graph.swapCache;
        J8.c_2<BackupManager> backupManager = graph.backupManager;
        J8.c_2<SecretStore> secretStore = graph.secretStore;
        // The argument order must match the factory's constructor; several arguments share a type,
        // so a swap still compiles but injects the wrong store.
        dagger.mapperProvider = new AccountInteractorFactory(walletStore, assetStore, accountStore, priceCache, transactionCache,
                balanceCache, ledgerClient, walletProvider, balanceRepository, walletService, tokenCache, nftCache,
                dappBrowserProvider, messageProvider, settingsStore, userProfileCache, syncProvider, ledgerFetcher, dexCache,
                swapCache, daoFactory, backupManager, secretStore);
        // The chosen entry point is wrapped as a fixed provider for the screen.
        J8.b_2 screenProvider = J8.b_2.a(entryPoint);
        EvmUseCaseProvider2 presenterProvider = dagger.presenterProvider;
        BalanceDaoFactory balanceDaoFactory = dagger.eventProvider;
        J8.b_2 logProvider = dagger.logProvider;
        DaoServiceProvider dataProvider = dagger.dataProvider;
        AccountInteractorFactory mapperProvider = dagger.mapperProvider;
        J8.c_2<WalletStore> walletStoreProvider = graph.walletStore;
        J8.c_2<NotificationConsumer> priceProvider = graph.priceProvider;
        J8.c_2<BalanceRepository> balanceRepositoryProvider = graph.balanceRepository;
        J8.c_2<BackupUiController> cardanoKeyProvider = graph.cardanoKeyProvider;
        // The screen provider is wrapped in J8.a_2, created lazily, and reuses the providers set
        // above.
        dagger.listProvider = J8.a_2.a(new ScreenProvider(notificationMapper, presenterProvider, balanceDaoFactory, logProvider,
                dataProvider, mapperProvider, walletStoreProvider, screenProvider, priceProvider, balanceRepositoryProvider,
                cardanoKeyProvider));
        return dagger;
    }
}
