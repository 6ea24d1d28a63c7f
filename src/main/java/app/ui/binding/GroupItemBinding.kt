package app.ui.binding

/** GroupItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.GroupItemBinding). */
typealias GroupItemBinding = io.noone.androidwallet.databinding.GroupItemBinding
