/*
 * Immutable bundle of six services, from preferences and the wallet repository to the rate,
 * preview, balance and selection-stream objects, handed around as one value. Each field is
 * assigned once from the matching constructor argument, with no null checks.
 */
package app.di.bundle;

import app.balance.BalanceRepository;

import services.Preferences;

import exchange.preview.PreviewBuilder;

import exchange.preview.RateProvider;

import wallet.WalletRepository;

import quote.SelectionStreams;

public final class ServiceBundle {
    public final Preferences preferences;
    public final WalletRepository accountStore;
    public final RateProvider networkClient;
    public final PreviewBuilder networkMonitor;
    public final BalanceRepository logger;
    public final SelectionStreams analytics;

    public ServiceBundle(Preferences preferences, WalletRepository accountStore, RateProvider networkClient, PreviewBuilder networkMonitor, BalanceRepository logger, SelectionStreams analytics) {
        this.preferences = preferences;
        this.accountStore = accountStore;
        this.networkClient = networkClient;
        this.networkMonitor = networkMonitor;
        this.logger = logger;
        this.analytics = analytics;
    }
}
