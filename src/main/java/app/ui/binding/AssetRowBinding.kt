package app.ui.binding

/** AssetRowBinding under the name this package's importers use (io.noone.androidwallet.databinding.AssetRowBinding). */
typealias AssetRowBinding = io.noone.androidwallet.databinding.AssetRowBinding
