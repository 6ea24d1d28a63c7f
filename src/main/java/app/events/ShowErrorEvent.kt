package app.events

/** An error to show, under the name the settings' support row posts it by (app.settings4.supportClickContinuation). */
typealias ShowErrorEvent = app.event.UiEvent.ErrorOccurred
