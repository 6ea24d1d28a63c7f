package app.wallet.settings

import app.wallet10.Wallet

/** The settings screen's wallet (app.core.EventHandler syncs it). */
data class WalletSettings(val wallet: Wallet)
