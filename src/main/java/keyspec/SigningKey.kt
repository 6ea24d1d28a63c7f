package keyspec

/**
 * An Ed25519 secret key as 64 bytes: the 32-byte seed followed by the 32-byte public key.
 */
class SigningKey(val bytes: ByteArray) {
    init {
        require(bytes.size == 64) { "Ed25519 secret key must be 64 bytes" }
    }

    val seed: ByteArray get() = bytes.copyOfRange(0, 32)
}
