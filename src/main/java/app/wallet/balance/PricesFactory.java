package app.wallet.balance;

import javax.inject.Provider;

/** The root's price gateway as the wallet graph takes it (app.media.ViewModelFactoryAction). */
public final class PricesFactory implements dagger.internal.Factory<app.api3.NotificationRepository> {
    private final Provider<app.api3.NotificationRepository> prices;

    public PricesFactory(Provider<app.api3.NotificationRepository> prices) {
        this.prices = prices;
    }

    @Override
    public app.api3.NotificationRepository get() {
        return prices.get();
    }
}
