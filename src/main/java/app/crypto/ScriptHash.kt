package app.crypto

import java.security.MessageDigest

/** The SHA-256 of an output script, as Electrum-style servers key an address's history by it. */
class ScriptHash(script: ByteArray) {
    private val hash: ByteArray = MessageDigest.getInstance("SHA-256").digest(script)

    /** The hash in reversed byte order (the form the servers take it in, hex-encoded). */
    fun reversedBytes(): ByteArray = hash.reversedArray()
}
