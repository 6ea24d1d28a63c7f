package app.wallet

import app.wallet10.Wallet

/** The key a wallet's records are stored under (its wallet id), as the DEX swap's transaction store reads it. */
object WalletIdMapper {
    fun Wallet.toId(): String = id
}
