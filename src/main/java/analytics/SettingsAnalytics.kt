package analytics

/** SettingsAnalytics under the name this package's importers use (app.analytics.SettingsAnalytics). */
typealias SettingsAnalytics = app.analytics.SettingsAnalytics
