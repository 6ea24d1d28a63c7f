package app.chain

/** The chain byte at the head of a wallet or asset key (see Wallet.idBytes, Asset.getFamilyBytes). */
enum class ChainType(val code: Byte) {
    BITCOIN(0),
    ETHEREUM(1),
    LITECOIN(2),
    DOGE(3),
    BITCOINCASH(4),
    RENLELIX(5),
    TRX(6),
    SOLANA(7),
    TON(8),
    RIPPLE(9),
    CARDANO(10)
}
