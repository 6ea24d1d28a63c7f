/*
 * Listener notified with the WpOnboardingFragment an event concerns.
 */
package app.events5;

import app.wallet.onboarding.WpOnboardingFragment;

public interface EventListener {
    void onEvent(WpOnboardingFragment wpOnboardingFragment);
}
