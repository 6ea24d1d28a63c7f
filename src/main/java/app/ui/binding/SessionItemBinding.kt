package app.ui.binding

/** SessionItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.SessionItemBinding). */
typealias SessionItemBinding = io.noone.androidwallet.databinding.SessionItemBinding
