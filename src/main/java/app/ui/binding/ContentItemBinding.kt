package app.ui.binding

/** ContentItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.ContentItemBinding). */
typealias ContentItemBinding = io.noone.androidwallet.databinding.ContentItemBinding
