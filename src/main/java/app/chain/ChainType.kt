package app.chain

/**
 * The chain byte at the head of a wallet or asset key (see Wallet.idBytes, Asset.getFamilyBytes);
 * the wallet-id parser reads it back by these codes (UpdateWalletsCoroutine.payloadMatch).
 */
enum class ChainType(val code: Byte) {
    BITCOIN(1),
    ETHEREUM(2),
    BITCOINCASH(3),
    EOS(4),
    DOGE(5),
    CARDANO(7),
    LITECOIN(8),
    RENLELIX(9),
    TRX(10),
    SOLANA(11),
    RIPPLE(12),
    TON(13)
}
