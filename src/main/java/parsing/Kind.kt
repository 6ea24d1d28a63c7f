package parsing

import walletid.Blockchain

/**
 * The kind of wallet a parsed wallet id names, as the transaction details load (app.wallet.balance.TransactionLoadMapper)
 * tells them apart: a chain's own coin, or [TRC20], any Tron id (the load's TRC20 branch loads all Tron transactions,
 * the coin's included). [of] gives null for the kinds that load does not tell apart.
 */
enum class Kind {
    BTC, LTC, DOGE, BCH, TRC20;

    companion object {
        @JvmStatic
        fun of(address: ParsedAddress): Kind? = when (address.payloadType.blockchain()) {
            Blockchain.BITCOIN -> BTC
            Blockchain.LITECOIN -> LTC
            Blockchain.DOGECOIN -> DOGE
            Blockchain.BITCOIN_CASH -> BCH
            Blockchain.TRON -> TRC20
            else -> null
        }
    }
}
