package app.exchange4

import app.ada.FixedFeeOption
import app.transaction3.EvmWallet
import app.transaction4.SolanaWallet
import app.transactions2.TronWallet
import app.wallet10.Wallet
import app.wallet11.XdcWallet

/**
 * The wallet's own address, as the amount row reads it when nothing is left to send (CreateItemMapper): the
 * single-address wallets (EVM, Tron, XDC, Solana, Cardano) hold it; the others (Bitcoin-like, Ripple, TON and the
 * tokens) hold none on the wallet itself: empty.
 */
val Wallet.address: String
    get() = when (this) {
        is EvmWallet -> address
        is TronWallet -> address
        is XdcWallet -> address
        is SolanaWallet -> address
        is FixedFeeOption -> address
        else -> ""
    }
