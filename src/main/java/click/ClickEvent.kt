package click

/** ClickEvent under the name this package's importers use (app.feed.ClickEvent). */
typealias ClickEvent = app.feed.ClickEvent
