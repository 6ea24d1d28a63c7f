package app.core

/** BindingHelper under the name this package's importers use (app.wallet.BindingHelper). */
typealias BindingHelper = app.wallet.BindingHelper
