package settings

/** SettingsStore under the name this package's importers use (app.storage.SettingsStore). */
typealias SettingsStore = app.storage.SettingsStore
