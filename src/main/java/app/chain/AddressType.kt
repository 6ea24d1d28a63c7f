package app.chain

/** The address-kind byte of a wallet or asset key. */
enum class AddressType(val code: Byte) {
    NONE(0),
    P2PKH(1),
    P2WPKH(3)
}
