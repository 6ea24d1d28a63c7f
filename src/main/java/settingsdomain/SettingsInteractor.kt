package settingsdomain

/** The settings screen's interactor; its provider is held by app.di2.SettingsMembersInjector, nothing reads it. */
class SettingsInteractor
