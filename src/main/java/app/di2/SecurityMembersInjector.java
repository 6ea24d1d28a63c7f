/*
 * Gives a security fragment its securityPm from securityPmProvider. biometricHelperProvider is
 * held beside it; outside code must set the pm provider before inject.
 */
package app.di2;

import dagger.internal.Factory;
import security.SecurityFragment;
import security.SecurityPm;
import securitydi.SecurityInjector;
import securitydomain.BiometricHelper;

public final class SecurityMembersInjector implements SecurityInjector {
    public Factory<BiometricHelper> biometricHelperProvider;
    public Factory<SecurityPm> securityPmProvider;

    @Override
    public final void inject(SecurityFragment securityFragment) {
        securityFragment.securityPm = securityPmProvider.get();
    }

}
