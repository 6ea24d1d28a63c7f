package app.ui.clicks

/** ViewClicks under the name this package's importers use (app.ui.rx.ViewClicks). */
typealias ViewClicks = app.ui.rx.ViewClicks
