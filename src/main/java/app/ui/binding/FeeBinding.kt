package app.ui.binding

/** FeeBinding under the name this package's importers use (io.noone.androidwallet.databinding.FeeBinding). */
typealias FeeBinding = io.noone.androidwallet.databinding.FeeBinding
