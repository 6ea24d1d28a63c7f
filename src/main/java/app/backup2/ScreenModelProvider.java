/*
 * Builds a ListenerMembersInjector for a BackupConfirmFragment by wiring providers from the app's
 * backupConfirmBindings graph. The AccountAction picks which entry point object the screen
 * receives. invoke fills the injector's presenter, event, log, data and mapper providers first. It
 * then passes these, along with further graph providers, into a single memoized ScreenProvider
 * stored as listProvider. That order matters because the ScreenProvider is built from the injector
 * fields already set.
 */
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
import notification.NotificationMapper;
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.noone.androidwallet.App;

/**
 * Used as a lazy factory: each invoke call builds a new injector from the current graph.
 */
public final class ScreenModelProvider implements kotlin.jvm.functions.Function0 {
    public final AccountAction action;
    public final BackupConfirmFragment fragment;

    public ScreenModelProvider(AccountAction action, BackupConfirmFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BackupConfirmFragment.Companion backupConfirmFactory = BackupConfirmFragment.Companion;
        AppComponent appComponent = App.appComponent;
        AppComponent component = App.AppComponentHolder.get();
        AccountAction type = this.action;
        // The getClass calls dereference action and fragment, so a null one throws
        // NullPointerException before any wiring.
        type.getClass();
        this.fragment.getClass();
        Object entryPoint = null;
        // Maps the enum ordinal to an entry point. Ordinal 0 gives onboarding, 1 and 3 both give
        // the account entry point, 2 gives settings and 4 gives the wallet entry point. Any other
        // ordinal throws NoWhenBranchMatchedException. Adding an AccountAction constant needs a
        // new case here.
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
            case 3:
                entryPoint = AccountEntryPoint.INSTANCE;
                break;
            case 4:
                entryPoint = WalletEntryPoint.INSTANCE;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        NotificationMapper notificationMapper = new NotificationMapper();
        ListenerMembersInjector dagger = new ListenerMembersInjector();
        app.di.AppComponentImpl.BackupConfirmBindings graph = App.component.backupConfirmBindings;
        javax.inject.Provider<NetworkCache> networkCache = graph.networkCache;
        dagger.presenterProvider = new EvmUseCaseProvider2(networkCache, 1);
        dagger.eventProvider = new BalanceDaoFactory(networkCache);
        // The action itself is exposed as an instance provider, so downstream code can read which
        // flow started the screen.
        dagger.logProvider = (InstanceFactory) InstanceFactory.create(type);
        javax.inject.Provider<WalletStore> walletStore = graph.walletStore;
        // The same walletStore provider feeds both the data provider and the account interactor
        // below.
        dagger.dataProvider = new DaoServiceProvider(walletStore);
        javax.inject.Provider<BalanceRepository> balanceRepository = graph.balanceRepository;
        // The balance repository is used twice: wrapped in this ProviderFactory with argument 3,
        // and passed unwrapped to AccountInteractorFactory.
        ProviderFactory walletService = new ProviderFactory(balanceRepository, 3);
        AppModule contextHolder = graph.contextHolder;
        DaoFFactory daoFactory = new DaoFFactory(contextHolder, 2);
        javax.inject.Provider<AssetStore> assetStore = graph.assetStore;
        javax.inject.Provider<AccountStore> accountStore = graph.accountStore;
        javax.inject.Provider<PriceCache> priceCache = graph.priceCache;
        javax.inject.Provider<TransactionCache> transactionCache = graph.transactionCache;
        javax.inject.Provider<BalanceCache> balanceCache = graph.balanceCache;
        javax.inject.Provider<LedgerClient> ledgerClient = graph.ledgerClient;
        javax.inject.Provider<WalletProvider> walletProvider = graph.walletProvider;
        javax.inject.Provider<TokenCache> tokenCache = graph.tokenCache;
        javax.inject.Provider<NftCache> nftCache = graph.nftCache;
        javax.inject.Provider<DappBrowserProvider> dappBrowserProvider = graph.dappBrowserProvider;
        javax.inject.Provider<MessageProvider> messageProvider = graph.messageProvider;
        javax.inject.Provider<SettingsStore> settingsStore = graph.settingsStore;
        javax.inject.Provider<UserProfileCache> userProfileCache = graph.userProfileCache;
        javax.inject.Provider<SyncProvider> syncProvider = graph.syncProvider;
        javax.inject.Provider<LedgerFetcher> ledgerFetcher = graph.ledgerFetcher;
        javax.inject.Provider<DexCache> dexCache = graph.dexCache;
        javax.inject.Provider<SwapCache> swapCache = graph.swapCache;
        javax.inject.Provider<BackupManager> backupManager = graph.backupManager;
        javax.inject.Provider<SecretStore> secretStore = graph.secretStore;
        // The interactor factory takes 23 providers in a fixed order. Reordering the arguments
        // would bind the wrong types, or fail to compile where the types differ.
        dagger.mapperProvider = new AccountInteractorFactory(walletStore, assetStore, accountStore, priceCache, transactionCache,
                balanceCache, ledgerClient, walletProvider, balanceRepository, walletService, tokenCache, nftCache,
                dappBrowserProvider, messageProvider, settingsStore, userProfileCache, syncProvider, ledgerFetcher, dexCache,
                swapCache, daoFactory, backupManager, secretStore);
        // The entry point chosen by the switch is handed to ScreenProvider through this instance
        // factory.
        dagger.internal.InstanceFactory screenProvider = (InstanceFactory) InstanceFactory.create(entryPoint);
        EvmUseCaseProvider2 presenterProvider = dagger.presenterProvider;
        BalanceDaoFactory balanceDaoFactory = dagger.eventProvider;
        dagger.internal.InstanceFactory logProvider = dagger.logProvider;
        DaoServiceProvider dataProvider = dagger.dataProvider;
        AccountInteractorFactory mapperProvider = dagger.mapperProvider;
        javax.inject.Provider<WalletStore> walletStoreProvider = graph.walletStore;
        javax.inject.Provider<NotificationConsumer> priceProvider = graph.priceProvider;
        javax.inject.Provider<BalanceRepository> balanceRepositoryProvider = graph.balanceRepository;
        javax.inject.Provider<BackupUiController> cardanoKeyProvider = graph.cardanoKeyProvider;
        // DoubleCheck memoizes the ScreenProvider, so every get on listProvider from this injector
        // returns the same object instead of building a new one.
        dagger.listProvider = (javax.inject.Provider) DoubleCheck.provider(new ScreenProvider(notificationMapper, presenterProvider, balanceDaoFactory, logProvider,
                dataProvider, mapperProvider, walletStoreProvider, screenProvider, priceProvider, balanceRepositoryProvider,
                cardanoKeyProvider));
        return dagger;
    }
}
