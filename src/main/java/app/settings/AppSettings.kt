package app.settings

/** AppSettings under the name this package's importers use (app.settings2.AppSettings). */
typealias AppSettings = app.settings2.AppSettings
