package app.cardano

import bits.BitConverter
import bits.Bech32
import java.io.ByteArrayOutputStream
import java.math.BigInteger

/**
 * The Shelley protocol's figures the Cardano sends use: the linear fee (FEE_A per byte + FEE_B), the minimum ADA of an
 * output, and the bytes of a Bech32 address.
 */
object ShelleyTransaction {
    const val FEE_A = 44L
    const val FEE_B = 155_381L
    val MIN_UTXO: BigInteger = BigInteger.valueOf(1_000_000)

    /** The bytes of a Bech32 address (header and credentials), its checksum checked. */
    fun addressBytes(address: String): ByteArray {
        val separator = address.lastIndexOf('1')
        require(separator > 0 && address.length - separator > 7) { "not a Cardano address: $address" }
        val values = ByteArray(address.length - separator - 1) { Bech32.CHARSET_REV[address[separator + 1 + it].code and 0x7f] }
        require(values.none { it < 0 } && Bech32.polymod(Bech32.expandHrp(address.substring(0, separator)) + values) == 1) {
            "not a Cardano address: $address"
        }
        return BitConverter.convertBits(values, 0, values.size - 6, 5, 8, false)
    }
}

/** A CBOR writer (RFC 8949) for what a Cardano transaction holds: unsigned integers, byte strings, arrays, maps, true, null. */
class CborWriter {
    private val out = ByteArrayOutputStream()

    private fun head(major: Int, value: Long) = apply {
        val type = major shl 5
        when {
            value < 24 -> out.write(type or value.toInt())
            value < 0x100 -> { out.write(type or 24); out.write(value.toInt()) }
            value < 0x10000 -> { out.write(type or 25); for (i in 1 downTo 0) out.write((value shr (8 * i)).toInt() and 0xff) }
            value < 0x100000000L -> { out.write(type or 26); for (i in 3 downTo 0) out.write((value shr (8 * i)).toInt() and 0xff) }
            else -> { out.write(type or 27); for (i in 7 downTo 0) out.write((value shr (8 * i)).toInt() and 0xff) }
        }
    }

    fun uint(value: Long) = head(0, value)

    fun bytes(value: ByteArray) = head(2, value.size.toLong()).apply { out.write(value) }

    fun array(size: Int) = head(4, size.toLong())

    fun map(size: Int) = head(5, size.toLong())

    fun bool(value: Boolean) = apply { out.write(if (value) 0xf5 else 0xf4) }

    fun nil() = apply { out.write(0xf6) }

    /** An output's value: [lovelace] alone, or with native tokens (unit: policy id + asset name, hex) [lovelace, {policy: {name: quantity}}]. */
    fun value(lovelace: BigInteger, tokens: Map<String, BigInteger>) = apply {
        if (tokens.isEmpty()) {
            uint(lovelace.toLong())
        } else {
            val policies = tokens.entries.groupBy { it.key.substring(0, POLICY_ID_HEX) }
            array(2).uint(lovelace.toLong()).map(policies.size)
            policies.forEach { (policy, assets) ->
                bytes(unhex(policy)).map(assets.size)
                assets.forEach { bytes(unhex(it.key.substring(POLICY_ID_HEX))).uint(it.value.toLong()) }
            }
        }
    }

    /** Already encoded CBOR, as it is. */
    fun raw(encoded: ByteArray) = apply { out.write(encoded) }

    fun toByteArray(): ByteArray = out.toByteArray()

    private companion object {
        /** A policy id is 28 bytes: the first 56 hex digits of a token's unit. */
        const val POLICY_ID_HEX = 56

        fun unhex(text: String) = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
