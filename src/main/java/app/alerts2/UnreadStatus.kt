package app.alerts2

/** UnreadStatus under the name this package's importers use (app.domain.entities.UnreadStatus). */
typealias UnreadStatus = app.domain.entities.UnreadStatus
