package app.alertdetails.model

/** AlertSettings under the name this package's importers use (app.alerts.AlertSettings). */
typealias AlertSettings = app.alerts.AlertSettings
