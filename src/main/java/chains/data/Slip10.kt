package chains.data

import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The SLIP-0010 Ed25519 private key of [seed] along the hardened [path] indexes (m/44'/501'/0' for
 * Solana, m/44'/607'/0' for TON): 32 bytes.
 */
fun slip10Ed25519(seed: ByteArray, vararg path: Int): ByteArray {
    var node = hmacSha512("ed25519 seed".toByteArray(), seed)
    for (index in path) {
        val data = ByteBuffer.allocate(37).put(0).put(node, 0, 32).putInt(index or 0x80000000.toInt()).array()
        node = hmacSha512(node.copyOfRange(32, 64), data)
    }
    return node.copyOfRange(0, 32)
}

private fun hmacSha512(key: ByteArray, data: ByteArray): ByteArray =
    Mac.getInstance("HmacSHA512").run {
        init(SecretKeySpec(key, "HmacSHA512"))
        doFinal(data)
    }
