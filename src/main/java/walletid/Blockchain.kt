package walletid

/**
 * The chain of a wallet id's base block: its first payload byte, the code that Wallet.idBytes writes
 * (app.chain.ChainType). A code no wallet here is made for reads as [UNKNOWN].
 */
enum class Blockchain(val code: Int) {
    UNKNOWN(0),
    BITCOIN(1),
    ETHEREUM(2),
    BITCOIN_CASH(3),
    DOGECOIN(5),
    CARDANO(7),
    LITECOIN(8),
    RENLELIX(9),
    TRON(10),
    SOLANA(11),
    XRP(12),
    TON(13);

    companion object {
        @JvmStatic
        fun of(code: Int): Blockchain = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
