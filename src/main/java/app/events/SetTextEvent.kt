package app.events

/** A link to open, under the name the settings' support row posts it by (app.settings4.supportClickContinuation). */
typealias SetTextEvent = app.event.UiEvent.UrlOpened
