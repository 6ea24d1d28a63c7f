package app.crypto4

import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.crypto.digests.RIPEMD160Digest
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.crypto.macs.HMac
import org.bouncycastle.crypto.params.KeyParameter
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Sign
import java.math.BigInteger
import java.security.MessageDigest

/**
 * A BIP32 node on secp256k1: a private key with its chain code. Signing is deterministic
 * (RFC 6979) with a low S value.
 */
class DerivationKey(val privateKey: ByteArray, val chainCode: ByteArray) {

    /** The compressed public key (33 bytes). */
    class PublicKey(private val encoded: ByteArray) {
        fun bytes(): ByteArray = encoded.copyOf()
        fun toBytes(): ByteArray = encoded.copyOf()
        fun isCompressed(): Boolean = encoded.size == 33
    }

    /** r and s of a signature with the recovery id of the public key. */
    class Signature(val r: BigInteger, val s: BigInteger, val recoveryId: Int) {
        /** DER form, as the XRP ledger wants it. */
        fun bytes(): ByteArray = DERSequence(arrayOf(ASN1Integer(r), ASN1Integer(s))).encoded

        /** [bytes] under the name the Bitcoin scriptSig builder (tx.ScriptSigProducer) reads the DER form by. */
        fun toBytes(): ByteArray = bytes()

        /** r and s as 32 bytes each, then the recovery id (0 or 1), as Tron wants it. */
        fun toByteArray(): ByteArray = to32(r) + to32(s) + byteArrayOf(recoveryId.toByte())
    }

    val publicKey: PublicKey = PublicKey(CURVE.g.multiply(BigInteger(1, privateKey)).normalize().getEncoded(true))

    fun keyBytes(): ByteArray = publicKey.bytes()

    /** The public key without compression (65 bytes, leading 0x04). */
    fun uncompressedPublicKey(): ByteArray = CURVE.g.multiply(BigInteger(1, privateKey)).normalize().getEncoded(false)

    /** RIPEMD-160 of SHA-256 of the compressed public key. */
    fun getPubKeyHash(): ByteArray {
        val sha = MessageDigest.getInstance("SHA-256").digest(publicKey.bytes())
        val out = ByteArray(20)
        RIPEMD160Digest().apply { update(sha, 0, sha.size) }.doFinal(out, 0)
        return out
    }

    /** [getPubKeyHash] as the property tx.ScriptSigProducer reads for the nested witness program. */
    @get:JvmName("pubKeyHashValue")
    val pubKeyHash: ByteArray
        get() = getPubKeyHash()

    /** The 20-byte account id (the public key hash). */
    fun address(): ByteArray = getPubKeyHash()

    /** HASH160 of the compressed public key (app.script.ScriptSigBuilder's script code). */
    fun hash160(): ByteArray = getPubKeyHash()

    fun sign(hash: ByteArray): Signature {
        val data = Sign.signMessage(hash, ECKeyPair.create(BigInteger(1, privateKey)), false)
        return Signature(BigInteger(1, data.r), BigInteger(1, data.s), data.v[0] - 27)
    }

    fun deriveChild(index: Int, hardened: Boolean): DerivationKey {
        val i = if (hardened) index or HARDENED else index
        val data = if (hardened) byteArrayOf(0) + to32(BigInteger(1, privateKey)) else publicKey.bytes()
        val mac = hmacSha512(chainCode, data + byteArrayOf((i ushr 24).toByte(), (i ushr 16).toByte(), (i ushr 8).toByte(), i.toByte()))
        val tweak = BigInteger(1, mac.copyOfRange(0, 32))
        val child = tweak.add(BigInteger(1, privateKey)).mod(CURVE.n)
        require(tweak < CURVE.n && child.signum() != 0) { "Invalid child key at index $index" }
        return DerivationKey(to32(child), mac.copyOfRange(32, 64))
    }

    companion object {
        const val HARDENED = 0x80000000.toInt()
        private val CURVE = CustomNamedCurves.getByName("secp256k1")

        fun fromSeed(seed: ByteArray): DerivationKey {
            val mac = hmacSha512("Bitcoin seed".toByteArray(), seed)
            return DerivationKey(mac.copyOfRange(0, 32), mac.copyOfRange(32, 64))
        }

        fun hmacSha512(key: ByteArray, data: ByteArray): ByteArray {
            val hmac = HMac(SHA512Digest())
            hmac.init(KeyParameter(key))
            hmac.update(data, 0, data.size)
            return ByteArray(64).also { hmac.doFinal(it, 0) }
        }

        private fun to32(value: BigInteger): ByteArray {
            val bytes = value.toByteArray()
            return when {
                bytes.size == 32 -> bytes
                bytes.size > 32 -> bytes.copyOfRange(bytes.size - 32, bytes.size)
                else -> ByteArray(32 - bytes.size) + bytes
            }
        }
    }
}
