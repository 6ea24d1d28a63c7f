package app.base

import app.wallet10.Wallet

/** A main wallet and the wallet paired with it (its parent's, or itself). */
data class WalletPair(val main: Wallet, val wallet: Wallet)
