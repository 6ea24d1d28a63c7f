package app.wallet.filter

/** Picks one wallet by its id from a list of wallets (app.analytics.MultiStepHandler's list branch). */
class WalletFilter(val walletId: String)
