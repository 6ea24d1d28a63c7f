package app.pm

/** FlowCollector2 under the name this package's importers use (app.core.FlowCollector2). */
typealias FlowCollector2 = app.core.FlowCollector2
