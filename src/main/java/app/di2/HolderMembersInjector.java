package app.di2;

import app.alerts4.MembersInjector;
import cryptochoose.ChooseCryptoPm;
import app.send.presenter.SendFragment;

/**
 * sessionProvider must be set before injecting SendFragment.
 */
public final class HolderMembersInjector implements MembersInjector {
    public javax.inject.Provider<ChooseCryptoPm> sessionProvider;

    @Override
    public final void injectMembers(SendFragment sendFragment) {
        sendFragment.chooseCryptoPm = sessionProvider.get();
    }
}
