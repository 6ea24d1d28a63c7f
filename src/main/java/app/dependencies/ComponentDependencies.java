package app.dependencies;

import app.balance.BalanceRepository;

import app.notifications.NotificationRegistry;

import app.settings.Settings;

import app.transactionlog.TransactionLog;

import app.wallet.request.RequestFactory;

import app.wallets.AccountInfoRepository;

import resources.ResourcesRepository;

import wallets.WalletsRepository;

/**
 * What the order-book feature's graph (app.component.FeatureComponentImpl) takes from the app: its accessors hand these
 * on, and its module builds the price source and the order book over them.
 */
public interface ComponentDependencies {
    ResourcesRepository resourcesRepository();

    AccountInfoRepository accountInfoRepository();

    WalletsRepository walletsRepository();

    RequestFactory requestFactory();

    NotificationRegistry notificationRegistry();

    TransactionLog transactionLog();

    BalanceRepository balanceRepository();

    Settings settings();
}
