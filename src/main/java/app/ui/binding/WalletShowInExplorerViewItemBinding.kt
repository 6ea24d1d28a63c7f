package app.ui.binding

/** WalletShowInExplorerViewItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.WalletShowInExplorerViewItemBinding). */
typealias WalletShowInExplorerViewItemBinding = io.noone.androidwallet.databinding.WalletShowInExplorerViewItemBinding
