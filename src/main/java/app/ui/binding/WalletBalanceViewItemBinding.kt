package app.ui.binding

/** WalletBalanceViewItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.WalletBalanceViewItemBinding). */
typealias WalletBalanceViewItemBinding = io.noone.androidwallet.databinding.WalletBalanceViewItemBinding
