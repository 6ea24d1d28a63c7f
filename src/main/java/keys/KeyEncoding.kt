package keys

/** An Ed25519 key's 32-byte seed as the first half of the 64-byte secret key that Solana signing takes (seed, then public key). */
object KeyEncoding {
    fun encode(seed: ByteArray): ByteArray = seed.copyOfRange(0, 32)
}
