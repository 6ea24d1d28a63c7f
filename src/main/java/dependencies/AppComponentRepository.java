package dependencies;

import accounts.AccountService;
import analytics.AnalyticsParamProvider;
import app.balance.BalanceRepository;
import app.coinrate.AssetDao;
import app.di2.TokenStore;
import app.text.CriteriaRouter;
import app.transfer.TransactionReceiptPoster;
import balances.BalanceStore;
import coinrates.CoinRateRepository;
import coinrates.CoinRateStore;
import concurrency.CoroutineContextProvider;
import domain.ExchangeRepositoryContract;
import providers.TokenRegistry;
import repository.AssetsRepository;
import resources.ResourcesRepository;
import retrofit2.Retrofit;
import settings.UserPreferences;
import storage.AppStorage;
import tokens.TokenRepository;
import wallets.WalletRepository;

/**
 * The outside dependencies of the DEX swap graph (app.component3.AppComponentImpl): the host's context, wallet storage and
 * fee quotes (app.di10.AppDependencies), and what the swap screens read through the graph. As in the first commit's second
 * form of AppDependencies, a getter's name does not tell its type: the return type does.
 */
public interface AppComponentRepository extends app.di10.AppDependencies {
    ResourcesRepository getResourcesRepository();

    AnalyticsParamProvider getAnalyticsParamProvider();

    WalletRepository getWalletRepository();

    BalanceStore getBalanceStore();

    TokenStore getTokenStore();

    BalanceRepository getBalanceRepository();

    CoinRateStore getCoinRateStore();

    AccountService getAccountService();

    CoinRateRepository getCoinRateRepository();

    CriteriaRouter getCriteriaRouter();

    CoroutineContextProvider getCoroutineContextProvider();

    /** The exchange's asset and option source. */
    ExchangeRepositoryContract getLogger();

    /** The wallets (the swap's providers read them as the wallets repository). */
    TokenRepository getSignerProvider();

    /** The assets and their prices. */
    AssetsRepository getImageLoader();

    TransactionReceiptPoster getTransactionReceiptPoster();

    /** The backend's Retrofit, which the swap graph makes its exchange APIs with. */
    Retrofit getTimeProvider();

    /** The stored assets. */
    AssetDao getHttpClient();

    AppStorage getDatabase();

    /** How much of a wallet a send-all can move. */
    TokenRegistry getUserProfile();

    /** [getUserProfile] under the name the swap model's factory reads it by. */
    default TokenRegistry sendAllAmountCalculator() {
        return getUserProfile();
    }

    /** The pairings store the graph hands on. */
    Object getPairingRepository();

    /** The session records store the graph hands on. */
    Object getSessionRecordStore();

    /** The relay client the send dialog's and the exchange screen's presenters are given (AppComponent.getRelayClient). */
    relay.RelayClient getRelayClient();

    /** What the exchange form's graph hands on as it is (app.component3.AppComponent's getters of the same names). */
    app.source.MessageSource getPreferences();

    app.exchange.ExchangeHandler getContextProvider();

    app.viewmodel2.ItemSource getPairingService();

    app.gateway.ConfigRepository getClock();

    app.storage.SettingsStore getSignerRegistry();

    fees.FeeProvider getSessionSettings();

    walletstore.WalletRepository getChainClient();

    repository.OperationPresetRepository getKeyStore();

    /** The EVM wallet storage (app.component3.AppComponent.getDatabase). */
    app.evm.data.EvmDataGateway getEvmDataGateway();

    app.viewmodel2.ViewModelFactory getAuthService();
}
