package settings

/** The presentation model of the settings list's screen (settings.SettingsFragment); app.di2.SettingsMembersInjector hands it over, nothing reads it yet. */
class SettingsPm
