package chains

import app.wallet10.Wallet
import chain.WalletIdMapper

/** The EVM chain id of [wallet] (chain.WalletIdMapper). */
fun chainIdOf(wallet: Wallet): Long = WalletIdMapper.chainIdOf(wallet)
