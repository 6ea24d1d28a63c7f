package crypto.curve

import bits.AddressCodec
import org.bouncycastle.math.ec.rfc8032.Ed25519
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/**
 * A 32-byte Ed25519 public key (a Solana account address), written in Base58.
 */
class PublicKey2(bytes: ByteArray) {

    val bytes: ByteArray = bytes.copyOf()

    init {
        require(bytes.size == 32) { "Invalid public key length ${bytes.size}" }
    }

    val encoded: ByteArray get() = bytes.copyOf()

    val address: String get() = toBase58()

    fun toBase58(): String = AddressCodec.encode(bytes)

    override fun equals(other: Any?): Boolean = other is PublicKey2 && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = toBase58()

    /** An address derived from seeds and a program id that lies off the curve, with its bump seed. */
    class ProgramDerivedAddress(val address: PublicKey2, val nonce: Int)

    companion object {
        @JvmStatic
        fun fromBase58(text: String): PublicKey2 = PublicKey2(AddressCodec.decode(text))

        /** SHA-256 of the seeds, the program id and "ProgramDerivedAddress"; fails when the result is on the curve. */
        @JvmStatic
        fun createProgramAddress(seeds: List<ByteArray>, programId: PublicKey2): PublicKey2 {
            val buffer = ByteArrayOutputStream()
            seeds.forEach { require(it.size <= 32) { "Max seed length exceeded" }; buffer.write(it) }
            buffer.write(programId.bytes)
            buffer.write("ProgramDerivedAddress".toByteArray())
            val hash = MessageDigest.getInstance("SHA-256").digest(buffer.toByteArray())
            require(!Ed25519.validatePublicKeyPartial(hash, 0)) { "Invalid seeds, address must fall off the curve" }
            return PublicKey2(hash)
        }

        /** Tries bump seeds from 255 down and returns the first address off the curve. */
        @JvmStatic
        fun findProgramAddress(seeds: List<ByteArray>, programId: PublicKey2): ProgramDerivedAddress {
            for (nonce in 255 downTo 0) {
                try {
                    return ProgramDerivedAddress(createProgramAddress(seeds + listOf(byteArrayOf(nonce.toByte())), programId), nonce)
                } catch (e: IllegalArgumentException) {
                    // On the curve: try the next bump seed.
                }
            }
            throw IllegalStateException("Unable to find a viable program address nonce")
        }
    }
}
