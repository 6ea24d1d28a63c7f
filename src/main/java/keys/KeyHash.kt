package keys

/** The 20-byte HASH160 of a public key ([ECKey.keyHash]). */
class KeyHash(private val hash: ByteArray) {
    fun bytes(): ByteArray = hash.copyOf()
}
