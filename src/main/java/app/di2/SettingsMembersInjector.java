/*
 * Gives a settings fragment its pm from settingsPmProvider. settingsInteractorProvider is kept
 * alongside it, and outside code must assign the pm provider before inject.
 */
package app.di2;

import dagger.internal.Factory;
import settings.SettingsFragment;
import settings.SettingsPm;
import settingsdi.SettingsInjector;
import settingsdomain.SettingsInteractor;

public final class SettingsMembersInjector implements SettingsInjector {
    public Factory<SettingsInteractor> settingsInteractorProvider;
    public Factory<SettingsPm> settingsPmProvider;

    @Override
    public final void inject(SettingsFragment settingsFragment) {
        settingsFragment.pm = settingsPmProvider.get();
    }

}
