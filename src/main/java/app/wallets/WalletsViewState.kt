package app.wallets

import app.wallet10.Wallet

/** The wallets screen's state: its wallets. */
data class WalletsViewState(val wallets: List<Wallet>)
