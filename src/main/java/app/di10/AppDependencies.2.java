/*
 * Contract of no-argument getters that expose app-wide objects: DAOs, repositories, caches, use
 * cases, calculators and storage. Many getter names differ from their return types; for example,
 * getClock returns a ReceiptTransactionUseCase and getLogger returns an
 * ExchangeRepositoryContract. Rely on the declared return type, not the getter name, to know what
 * each one supplies.
 */
package app.di10;

import app.analytics3.AssetParamsRepositoryImpl;

import balances.BalanceRepository;
import balances.TransactionCache;

import bitcoincash.BitcoinCashDataGateway;

import app.coinrate.AssetDao;

import database.QueryExecutor;

import app.exchange.ExchangeHandler;

import exchangedata.ExchangeRepositoryContract;

import app.wallet.mapping.PriceRepository;
import app.wallet.mapping.SyncRepository;
import app.wallet.mapping.WalletsDataRepository;

import rates.CoinUsdRateDao;

import resources.ResourcesRepository;

import app.sendlimit.ReceiptTransactionUseCase;

import storage.AppStorage;

import app.wallet.sync.SupportEmailProvider;

import app.text.CriteriaRouter;
import app.text.FeeEstimator;
import app.text.SendAllAmountCalculator;

import app.transaction3.WalletDao;

import wallets.WalletRepository;

/**
 * None of the methods has a default body, so any implementation must provide every getter.
 */
public interface AppDependencies {
    CoinUsdRateDao getTimeProvider();

    ReceiptTransactionUseCase getClock();

    ResourcesRepository getWalletRepository();

    AssetParamsRepositoryImpl getSettingsStore();

    WalletRepository getNetworkClient();

    BalanceRepository getCacheStore();

    WalletsDataRepository getSignerProvider();

    TransactionCache getRequestStore();

    SupportEmailProvider getCoroutineScope();

    AssetDao getHttpClient();

    BitcoinCashDataGateway getRouter2();

    SyncRepository getDispatchers();

    PriceRepository getImageLoader();

    WalletDao getDatabaseProvider();

    QueryExecutor getKeyStore();

    ExchangeRepositoryContract getLogger();

    ExchangeHandler getPreferences();

    AppStorage getDatabase();

    SendAllAmountCalculator getUserProfile();

    FeeEstimator getAccountRepository();

    CriteriaRouter getNotifier();
}
