package parsing

import walletid.Blockchain
import walletid.InstructionSet

/**
 * The kind of wallet a parsed wallet id names, as the transaction details load (app.wallet.balance.TransactionLoadMapper)
 * tells them apart: a chain's own coin, or [TRC20], a TRC-20 token on Tron (a Tron id whose scheme block is TRC20; Tron's
 * own coin is not TRC20). [of] gives null for the kinds that load does not tell apart.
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
            Blockchain.TRON -> TRC20.takeIf { address.scheme?.instructionSet() == InstructionSet.TRC20 }
            else -> null
        }
    }
}
