package app.history.adapter

/** HistoryAdapter under the name this package's importers use (app.history.HistoryAdapter). */
typealias HistoryAdapter = app.history.HistoryAdapter
