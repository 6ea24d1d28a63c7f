package walletdata

import app.wallet10.Wallet

/** The wallet a wallet screen shows (app.cylevan.CompositeHandler kind 15). */
data class WalletData(val wallet: Wallet)
