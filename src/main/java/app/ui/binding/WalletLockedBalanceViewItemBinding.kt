package app.ui.binding

/** WalletLockedBalanceViewItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.WalletLockedBalanceViewItemBinding). */
typealias WalletLockedBalanceViewItemBinding = io.noone.androidwallet.databinding.WalletLockedBalanceViewItemBinding
