package app.ui.binding

/** AssetItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.AssetItemBinding). */
typealias AssetItemBinding = io.noone.androidwallet.databinding.AssetItemBinding
