package app.auth.di

/** BindingHelper under the name this package's importers use (relays.BindingHelper). */
typealias BindingHelper = relays.BindingHelper
