package app.rx.support

/** SupportModule under the name this package's importers use (app.support.SupportModule). */
typealias SupportModule = app.support.SupportModule
