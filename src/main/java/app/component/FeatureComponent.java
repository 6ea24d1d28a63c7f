/*
 * Dependency interface through which a feature obtains repositories, settings, a request factory,
 * a notification registry and a transaction log. It also has one member-injection method that
 * fills an ExtensionHost's fields instead of returning a value.
 */
package app.component;

import app.base.extension.ExtensionHost;

import app.notifications.NotificationRegistry;

import app.orderbook.OrderBookRepository;

import resources.ResourcesRepository;

import app.settings.Settings;

import app.transactionlog.TransactionLog;

import app.wallet.request.RequestFactory;

import app.wallets.AccountInfoRepository;
import wallets.WalletsRepository;

public interface FeatureComponent {
    ResourcesRepository wallet();

    AccountInfoRepository accountInfo();

    WalletsRepository preferences();

    OrderBookRepository orderBook();

    RequestFactory alertConfig();

    Settings settingsSource();

    /**
     * Writes into the host directly; FeatureComponentImpl sets a new extension and the shared
     * settings.
     */
    void injectInto(ExtensionHost instance);

    NotificationRegistry notificationRegistry();

    TransactionLog transactionLog();
}
