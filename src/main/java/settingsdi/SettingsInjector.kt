package settingsdi

import settings.SettingsFragment

/** Injects the settings list's screen (app.di2.SettingsMembersInjector is the generated one). */
interface SettingsInjector {
    fun inject(settingsFragment: SettingsFragment)
}
