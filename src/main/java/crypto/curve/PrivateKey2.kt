package crypto.curve

import org.bouncycastle.math.ec.rfc8032.Ed25519

/**
 * An Ed25519 key pair from its 32-byte seed: privateKey holds the seed, publicKey the public key.
 */
class PrivateKey2(seed: ByteArray) {

    /** The seed bytes (encoded and bytes are the same 32 bytes). */
    class Secret(private val seed: ByteArray) {
        val encoded: ByteArray get() = seed.copyOf()
        val bytes: ByteArray get() = seed.copyOf()
    }

    val privateKey: Secret

    val publicKey: PublicKey2

    init {
        require(seed.size >= 32) { "Invalid private key length ${seed.size}" }
        val secret = seed.copyOfRange(0, 32)
        privateKey = Secret(secret)
        publicKey = PublicKey2(ByteArray(32).also { Ed25519.generatePublicKey(secret, 0, it, 0) })
    }

    fun publicKey(): PublicKey2 = publicKey

    fun sign(message: ByteArray): ByteArray =
        ByteArray(64).also { Ed25519.sign(privateKey.bytes, 0, message, 0, message.size, it, 0) }

    companion object {
        /** Takes the first 32 bytes as the seed (a 64-byte secret key is seed then public key). */
        @JvmStatic
        fun fromBytes(bytes: ByteArray): PrivateKey2 = PrivateKey2(bytes)
    }
}
