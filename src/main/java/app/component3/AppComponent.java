package app.component3;

import accounts.AccountService;

import analytics.AnalyticsParamProvider;

import app.text.CriteriaRouter;

import app.transaction3.WalletDao;

import app.viewmodel2.SwapCalculator;

import app.balance.BalanceRepository;
import balances.BalanceStore;

import coinrates.CoinRateRepository;
import coinrates.CoinRateStore;

import concurrency.CoroutineContextProvider;

import injection.InjectableFragment;

import interactors.ExchangeInteractor;
import swap.QuoteInteractor;
import interactors.SwapInteractor;
import interactors.WalletInteractor;

import app.transfer.TransactionReceiptPoster;

import domain.ExchangeRepositoryContract;
import repository.SwapRepository;

import resources.ResourcesRepository;

import settings.UserPreferences;

import state.BalanceStateHolder;
import state.SwapStateHolder;

import tokens.TokenRepository;
import tokens.TokenSource;
import app.di2.TokenStore;

import usecases.ApprovalUseCase;
import usecases.FeeUseCase;
import app.wallet.sync.SendUseCase;

import wallets.WalletRepository;

/**
 * Dependency graph for swap, balance and wallet screens; getters either build objects or pass
 * through from outside dependencies.
 */
public interface AppComponent {
    SwapRepository getSwapRepository();

    SwapCalculator getSwapCalculator();

    SwapStateHolder getSwapStateHolder();

    SwapInteractor getSwapInteractor();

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

    UserPreferences getUserPreferences();

    WalletInteractor getWalletInteractor();

    WalletDao getDatabaseProvider();

    CoroutineContextProvider getCoroutineContextProvider();

    ExchangeRepositoryContract getExchangeRepositoryContract();

    TokenRepository getTokenRepository();

    TokenSource getTokenSource();

    app.dex.SwapRepository getDexExchangeGateway();

    FeeUseCase getFeeUseCase();

    QuoteInteractor getQuoteInteractor();

    ExchangeInteractor getExchangeInteractor();

    TransactionReceiptPoster getTransactionReceiptPoster();

    SendUseCase getSendUseCase();

    /**
     * Only attaches a new helper to the fragment; no other fields are set.
     */
    void injectDependencies(InjectableFragment injectableFragment);

    BalanceStateHolder getBalanceStateHolder();

    ApprovalUseCase getApprovalUseCase();

    /** The swap screen's model (injection2.ModelInjectorImpl.FifthProvider hands it out). */
    swap.SwapViewModel getNavigationRouter();

    /** The pairings store that injection2.ModelInjectorImpl.FourthProvider hands out. */
    Object getPairingRepository();

    /** The session records store that injection2.ModelInjectorImpl.ThirdProvider hands out. */
    Object getSessionRecordStore();

    /** The screens' texts (injection2.ModelInjectorImpl.SecondProvider hands them out). */
    ResourcesRepository getAnalyticsTracker();

    /** The assets list (injection2.ModelInjectorImpl.FirstProvider hands it out). */
    repository.AssetsRepository getProposalStore();

    /** The relay client that app.model5.DefaultModelInstaller hands the send dialog's presenter. */
    relay.RelayClient getRelayClient();

    /** Where the exchange form is opened from (app.di.injector.ComponentInjector hands it to the form's model). */
    app.source.MessageSource getPreferences();

    /** The exchange screen's actions handler. */
    app.exchange.ExchangeHandler getContextProvider();

    /** The exchange form's texts source. */
    app.viewmodel2.ItemSource getPairingService();

    /** The config part of the exchange form's config holder (swap.ConfigHolder). */
    app.gateway.ConfigRepository getClock();

    /** The settings part of the exchange form's config holder (swap.ConfigHolder). */
    app.storage.SettingsStore getSignerRegistry();

    /** The exchange form's fee source. */
    fees.FeeProvider getSessionSettings();

    /** The analytics parameters, as the exchange screens' graphs ask for them. */
    AnalyticsParamProvider getCrashReporter();

    /** The balances, as the exchange form's coordinator asks for them. */
    BalanceRepository getStorageReader();

    /** What the exchange form keeps while it is open over another screen. */
    walletstore.WalletRepository getChainClient();

    /** The send presets saved for the account (app.gateway.ExchangeOrderCombiner saves the exchange form's to it). */
    repository.OperationPresetRepository getKeyStore();

    /** The EVM wallet storage the graph's fee calculators read (pipelines.Pipeline kind 1). */
    app.evm.data.EvmDataGateway getDatabase();

    /** The DEX exchange screen's quote service (app.inject.PresenterComponent hands it to the screen's model). */
    swap.SwapService getRouter();

    /** The DEX exchange screen's auth step (app.inject.PresenterComponent hands it to the screen's model). */
    app.viewmodel2.ViewModelFactory getAuthService();
}
