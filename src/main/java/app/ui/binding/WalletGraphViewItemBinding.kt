package app.ui.binding

/** WalletGraphViewItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.WalletGraphViewItemBinding). */
typealias WalletGraphViewItemBinding = io.noone.androidwallet.databinding.WalletGraphViewItemBinding
