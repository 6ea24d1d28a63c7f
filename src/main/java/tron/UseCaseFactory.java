/*
 * A javax.inject.Provider that combines two upstream providers into one use case or state object,
 * chosen by kind. Kind 0 builds a Tron transfer use case from a gateway and a notification
 * repository. Kind 1 builds a balance interactor from a price provider and a settings provider.
 * Any other kind builds a sync state factory. Every get call resolves both providers and returns a
 * new object.
 */
package tron;

import app.balance.BalanceRepository;

import market.MarketComponentImpl;

import app.api3.NotificationRepository;

import portfolio.BalanceInteractor;

import resources.ResourcesRepository;

import app.storage.SettingsStore;

import app.transactions2.TronGateway;
import app.tron.TronTransferUseCase;

import tx.Closeables;

import wallets.WalletsRepository;

import app.wallet.sync.SyncStateFactory;

public final class UseCaseFactory implements javax.inject.Provider {
    public final int kind;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;

    public UseCaseFactory(javax.inject.Provider one, javax.inject.Provider two, int i) {
        this.kind = i;
        this.first = one;
        this.second = two;
    }

    /**
     * The repo argument is ignored, and the kind is fixed at 1, so this form always builds a
     * BalanceInteractor.
     */
    public UseCaseFactory(Closeables repo, MarketComponentImpl.PriceProvider one, MarketComponentImpl.SettingsProvider two) {
        this.kind = 1;
        this.first = one;
        this.second = two;
    }

    // Builds the dependency selected by kind
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // first must yield a TronGateway and second a NotificationRepository; otherwise
                // the casts throw ClassCastException.
                TronGateway tronRepo = (TronGateway) first.get();
                NotificationRepository notifications = (NotificationRepository) second.get();
                return new TronTransferUseCase(tronRepo, notifications);
            }
            case 1: {
                // Kind 1 casts the providers themselves, so they must be these MarketComponentImpl
                // classes and not just any Provider.
                MarketComponentImpl.PriceProvider priceProvider = (MarketComponentImpl.PriceProvider) first;
                BalanceRepository rates = (BalanceRepository) priceProvider.get();
                MarketComponentImpl.SettingsProvider settingsProvider = (MarketComponentImpl.SettingsProvider) second;
                SettingsStore settings = (SettingsStore) settingsProvider.get();
                return new BalanceInteractor(rates, settings);
            }
            // Any kind other than 0 or 1 comes here; second must also implement javax.inject.Provider.
            default: {
                ResourcesRepository resourcesRepository = (ResourcesRepository) first.get();
                WalletsRepository repository = (WalletsRepository) ((javax.inject.Provider) second).get();
                return new SyncStateFactory(resourcesRepository, repository);
            }
        }
    }
}
