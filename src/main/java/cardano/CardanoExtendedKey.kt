package cardano

import io.noone.adnroidcore.cardano.crypto.Native

class CardanoExtendedKey(
    private val keyBytes: ByteArray,
    val chainCode: ByteArray
) {
    fun deriveChild(index: Int, hardened: Boolean): CardanoExtendedKey {
        val derivedKey = Native.deriveCardanoKey(keyBytes, chainCode, index, hardened)
        // The first 64 bytes of the native result become the child key and the last 32 become its
        // chain code.
        val newKeyBytes = derivedKey.take(64).toByteArray()
        val newChainCode = derivedKey.takeLast(32).toByteArray()

        return CardanoExtendedKey(newKeyBytes, newChainCode)
    }

    /** The extended private key (64 bytes) that signs. */
    val privateKey: ByteArray get() = keyBytes

    /** The Ed25519 signature (64 bytes) of [message] with this extended key. */
    fun sign(message: ByteArray): ByteArray = Native.cardanoCryptoEd25519sign(message, message.size, keyBytes)

    fun getPublicKey(): ByteArray {
        // The non-null assertion throws if the native call returns null.
        return Native.cardanoCryptoEd25519publickey(keyBytes)!!
    }
}
