/*
 * Sets a logout fragment's logoutPm from logoutPmProvider, which must be assigned before inject or
 * the call throws NullPointerException.
 */
package app.di2;

import app.logout.LogoutFragment;
import app.logout.LogoutPm;
import dagger.internal.Factory;
import logoutdi.LogoutInjector;

public final class LogoutMembersInjector implements LogoutInjector {
    public Factory<LogoutPm> logoutPmProvider;

    @Override
    public final void inject(LogoutFragment logoutFragment) {
        logoutFragment.logoutPm = logoutPmProvider.get();
    }

}
