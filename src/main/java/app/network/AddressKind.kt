package app.network

/**
 * Which extended public key form a chain is serialized in: XPUB for legacy (P2PKH) accounts,
 * ZPUB for native segwit (P2WPKH) ones.
 */
enum class AddressKind {
    XPUB,
    ZPUB,
}
