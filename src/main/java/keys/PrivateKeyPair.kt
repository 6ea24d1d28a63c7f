package keys

import crypto.curve.PrivateKey2
import crypto.curve.PublicKey2

/**
 * A SLIP-0010 Ed25519 node, made of the 64 bytes of one HMAC-SHA512 step (app.navigation.DispatchingFunctionAdapter
 * kind 10, Solana's m/44'/501'/0'): the left half is the key's seed, the right half the chain code of the next step.
 */
class PrivateKeyPair(bytes: ByteArray) {
    val keyPair = KeyPair(bytes.copyOfRange(0, 32))
    val chainCode: ByteArray = bytes.copyOfRange(32, 64)
    val publicKey: PublicKey2 get() = keyPair.publicKey

    /** The Ed25519 key of [seed]: its public key, and the 64-byte secret key (seed, then public key) that KeyEncoding reads. */
    class KeyPair(seed: ByteArray) {
        val publicKey: PublicKey2 = PrivateKey2(seed).publicKey
        val privateKey: ByteArray = seed + publicKey.bytes
    }

    companion object {
        /** The HMAC key of the master node. */
        @JvmField
        val seedKey: ByteArray = "ed25519 seed".toByteArray()
    }
}
