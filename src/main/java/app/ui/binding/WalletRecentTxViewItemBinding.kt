package app.ui.binding

/** WalletRecentTxViewItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.WalletRecentTxViewItemBinding). */
typealias WalletRecentTxViewItemBinding = io.noone.androidwallet.databinding.WalletRecentTxViewItemBinding
