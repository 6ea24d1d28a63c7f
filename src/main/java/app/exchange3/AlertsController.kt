package app.exchange3

/** The swap quote's timer state under the name this package's models use (previewmodel.AlertsController). */
typealias AlertsController = previewmodel.AlertsController
