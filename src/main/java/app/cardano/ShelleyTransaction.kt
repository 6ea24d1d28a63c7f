package app.cardano

import bits.BitConverter
import bits.Bech32
import cardano.CardanoExtendedKey
import org.bouncycastle.crypto.digests.Blake2bDigest
import java.io.ByteArrayOutputStream
import java.math.BigInteger

/**
 * A signed Shelley transaction (CBOR: body {0 inputs, 1 outputs, 2 fee, 3 ttl}, witnesses {0 vkey witnesses}, valid, no
 * metadata) paying [amount] lovelace to [receiver] from [coins] (taken in order until amount and fee are covered), the rest
 * to [change]. The fee is the protocol's linear minimum (FEE_A per byte + FEE_B) of the signed transaction.
 * With a [token] (unit: policy id + asset name, hex) the receiver's output also carries [tokenAmount] of it (multi-asset
 * value [lovelace, {policy: {name: quantity}}]); the coins holding the token are spent first. The native tokens of the
 * inputs that are not sent go back to [change] (which then holds at least MIN_UTXO).
 */
class ShelleyTransaction(
    private val coins: List<Coin>,
    private val amount: BigInteger,
    private val receiver: String,
    private val change: String,
    private val ttl: Long,
    private val token: String? = null,
    private val tokenAmount: BigInteger = BigInteger.ZERO,
) {
    /** An unspent output of the wallet, the key of its address and its native tokens (unit -> quantity). */
    class Coin(val txHash: String, val index: Long, val lovelace: BigInteger, val key: CardanoExtendedKey,
        val tokens: Map<String, BigInteger> = emptyMap())

    /** The signed transaction, its body's hash (the transaction id) and its fee. */
    class Signed(val bytes: ByteArray, val hash: ByteArray, val fee: BigInteger)

    fun sign(): Signed {
        var fee = BigInteger.ZERO
        while (true) {
            val signed = build(fee)
            val minimum = BigInteger.valueOf(FEE_A * signed.bytes.size + FEE_B)
            if (minimum <= fee) return signed
            fee = minimum
        }
    }

    private fun build(fee: BigInteger): Signed {
        val needed = amount + fee
        val inputs = ArrayList<Coin>()
        var total = BigInteger.ZERO
        val held = HashMap<String, BigInteger>()
        fun tokensLeft() = held.mapValues { (unit, quantity) -> if (unit == token) quantity - tokenAmount else quantity }.filterValues { it.signum() > 0 }
        fun heldToken() = token?.let { held[it] } ?: BigInteger.ZERO
        fun covered() = total >= needed && heldToken() >= tokenAmount &&
            (tokensLeft().isEmpty() || total - needed >= MIN_UTXO)
        for (coin in coins.sortedByDescending { token != null && token in it.tokens }) {
            if (covered()) break
            inputs += coin
            total += coin.lovelace
            coin.tokens.forEach { (unit, quantity) -> held.merge(unit, quantity, BigInteger::add) }
        }
        require(total >= needed) { "not enough ADA: $total lovelace for $needed" }
        require(heldToken() >= tokenAmount) { "not enough of the token: ${heldToken()} for $tokenAmount" }
        val rest = total - needed
        val restTokens = tokensLeft()
        require(rest.signum() == 0 && restTokens.isEmpty() || rest >= MIN_UTXO) { "the change ($rest lovelace) is below the minimum output" }
        val sent = if (token != null) mapOf(token to tokenAmount) else emptyMap()
        val outputs = listOf(Triple(receiver, amount, sent)) + if (rest.signum() > 0) listOf(Triple(change, rest, restTokens)) else emptyList()
        val body = CborWriter().map(4)
            .uint(0).array(inputs.size).apply { inputs.forEach { array(2).bytes(hex(it.txHash)).uint(it.index) } }
            .uint(1).array(outputs.size).apply { outputs.forEach { array(2).bytes(addressBytes(it.first)).value(it.second, it.third) } }
            .uint(2).uint(fee.toLong())
            .uint(3).uint(ttl)
            .toByteArray()
        val hash = blake2b(body, 256)
        val keys = inputs.map { it.key }.distinctBy { it.getPublicKey().toList() }
        val witnesses = CborWriter().map(1).uint(0).array(keys.size)
            .apply { keys.forEach { array(2).bytes(it.getPublicKey()).bytes(it.sign(hash)) } }
            .toByteArray()
        return Signed(CborWriter().array(4).raw(body).raw(witnesses).bool(true).nil().toByteArray(), hash, fee)
    }

    companion object {
        const val FEE_A = 44L
        const val FEE_B = 155_381L
        val MIN_UTXO: BigInteger = BigInteger.valueOf(1_000_000)

        fun blake2b(data: ByteArray, bits: Int): ByteArray {
            val digest = Blake2bDigest(bits)
            digest.update(data, 0, data.size)
            return ByteArray(bits / 8).also { digest.doFinal(it, 0) }
        }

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

        private fun hex(text: String) = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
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
