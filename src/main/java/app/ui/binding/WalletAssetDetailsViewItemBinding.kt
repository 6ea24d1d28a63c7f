package app.ui.binding

/** WalletAssetDetailsViewItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.WalletAssetDetailsViewItemBinding). */
typealias WalletAssetDetailsViewItemBinding = io.noone.androidwallet.databinding.WalletAssetDetailsViewItemBinding
