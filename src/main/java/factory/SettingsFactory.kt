package factory

/** The QR scanner graph's settings (the root's app settings) (app.di2.ScannerComponentImpl); nothing reads it yet. */
class SettingsFactory(val settings: javax.inject.Provider<app.settings2.AppSettings>, val kind: Int)
