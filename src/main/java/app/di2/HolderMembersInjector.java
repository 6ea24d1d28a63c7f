package app.di2;

import dagger.MembersInjector;
import cryptochoose.ChooseCryptoPm;
import cryptochoose.ChooseCryptoScreen;

/**
 * sessionProvider must be set before injecting SendFragment.
 */
public final class HolderMembersInjector implements MembersInjector<ChooseCryptoScreen> {
    public javax.inject.Provider<ChooseCryptoPm> sessionProvider;

    @Override
    public final void injectMembers(ChooseCryptoScreen sendFragment) {
        sendFragment.presenter = sessionProvider.get();
    }

    /** The buy screen's model (factories.ServiceFactory, as actions.ResourceSupplier builds this injector). */
    public javax.inject.Provider<?> serviceFactory;

    /** Sets the buy screen's model from serviceFactory. */
    public final void injectMembers(actions.BuyFragment buyFragment) {
        buyFragment.setPm((actions.ExchangeViewModel) serviceFactory.get());
    }
}
