package txchange

/** ChangeTxBase under the name this package's importers use (app.change.ChangeTxBase). */
typealias ChangeTxBase = app.change.ChangeTxBase
