package app.pm

/** BindingHelper under the name this package's importers use (app.wallet.BindingHelper). */
typealias BindingHelper = app.wallet.BindingHelper
