package app.fee.model

/** FeeViewModel under the name this package's importers use (app.fee.FeeViewModel). */
typealias FeeViewModel = app.fee.FeeViewModel
