package app.ui.binding

/** IconRowBinding under the name this package's importers use (io.noone.androidwallet.databinding.IconRowBinding). */
typealias IconRowBinding = io.noone.androidwallet.databinding.IconRowBinding
