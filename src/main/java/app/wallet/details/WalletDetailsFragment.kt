package app.wallet.details

/** The wallet details screen with its tabs. */
typealias WalletDetailsFragment = app.walletdetails.WalletDetailsPagerFragment
