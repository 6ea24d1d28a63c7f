/*
 * Holder for the five collaborators of a wallet request flow: a wallets repository, a payload
 * serializer, a request factory, preferences and an event logger. All fields are final and are set
 * once in the constructor. getAssetSource returns the same wallets repository that is stored in
 * sessionStore.
 */
package app.wallet.request;

import app.analytics.EventLogger;

import app.buycurrency.PayloadSerializer;

import app.repository.PreferencesRepository;
import wallets.WalletsRepository;

public final class Dependencies {
    public final WalletsRepository sessionStore;
    public final PayloadSerializer serializer;
    public final RequestFactory requestFactory;
    public final PreferencesRepository preferences;
    public final EventLogger logger;

    public Dependencies(WalletsRepository sessionStore, PayloadSerializer serializer, RequestFactory requestFactory, PreferencesRepository preferences, EventLogger logger) {
        this.sessionStore = sessionStore;
        this.serializer = serializer;
        this.requestFactory = requestFactory;
        this.preferences = preferences;
        this.logger = logger;
    }

    /** The stored wallets, as the selected asset's wallet lookup reads them (app.analytics.MultiActionHandler kind 1). */
    public WalletsRepository getAssetSource() {
        return sessionStore;
    }
}
