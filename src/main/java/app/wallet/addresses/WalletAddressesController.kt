package app.wallet.addresses

/** The wallets-for-addresses screen's model (texts and the wallet list of BalanceState): wallet.addresses.WalletListViewModel. */
typealias WalletAddressesController = wallet.addresses.WalletListViewModel
