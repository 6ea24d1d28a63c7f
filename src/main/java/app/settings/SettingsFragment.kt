package app.settings

/** SettingsFragment under the name this package's importers use (app.settings4.SettingsFragment). */
typealias SettingsFragment = app.settings4.SettingsFragment
