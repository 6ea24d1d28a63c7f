package app.event

/** ConfirmTokenEvent under the name this package's importers use (app.event.SendEvent.ConfirmEvent.ConfirmTokenEvent). */
typealias ConfirmTokenEvent = app.event.SendEvent.ConfirmEvent.ConfirmTokenEvent
