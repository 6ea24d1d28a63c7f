package app.crypto2

import crypto.curve.PrivateKey2

/** The Ed25519 key of a TON seed (SeedHolder's state), as app.ton.data.initialize reads it. */
object SyncDependencies {
    /** The encoded private key of [seed]: its first 32 bytes. */
    @JvmStatic
    fun getEncoded(seed: ByteArray): ByteArray = PrivateKey2.fromBytes(seed).privateKey.encoded
}
