package app.ui.binding

/** WalletItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.WalletItemBinding). */
typealias WalletItemBinding = io.noone.androidwallet.databinding.WalletItemBinding
