package signals

/** SignalUtils under the name this package's importers use (app.signals.SignalUtils). */
typealias SignalUtils = app.signals.SignalUtils
