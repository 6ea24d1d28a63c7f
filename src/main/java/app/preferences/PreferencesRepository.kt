package app.preferences

/** PreferencesRepository under the name this package's importers use (app.repository.PreferencesRepository). */
typealias PreferencesRepository = app.repository.PreferencesRepository
