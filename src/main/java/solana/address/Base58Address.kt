package solana.address

import java.math.BigInteger
import java.security.MessageDigest

/**
 * A version byte and a payload written as Base58Check in the XRP ledger's alphabet: version,
 * payload and the first four bytes of the double SHA-256 of both. Version 0 with a 20-byte
 * account id is a classic XRP address ("r...").
 */
class Base58Address(val payload: ByteArray, val version: Byte) {

    override fun toString(): String {
        val body = byteArrayOf(version) + payload
        val full = body + checksum(body)
        var number = BigInteger(1, full)
        val out = StringBuilder()
        while (number.signum() > 0) {
            val (quotient, digit) = number.divideAndRemainder(BASE)
            out.append(ALPHABET[digit.toInt()])
            number = quotient
        }
        // Each leading zero byte is written as the alphabet's first character.
        for (byte in full) {
            if (byte.toInt() != 0) break
            out.append(ALPHABET[0])
        }
        return out.reverse().toString()
    }

    object Parser {
        /**
         * Throws IllegalArgumentException on a character outside the alphabet, a text shorter
         * than a checksum, or a wrong checksum.
         */
        fun parse(address: String): Base58Address {
            var number = BigInteger.ZERO
            var zeros = 0
            var leading = true
            for (char in address) {
                val digit = ALPHABET.indexOf(char)
                require(digit >= 0) { "Invalid character '$char' in $address" }
                if (leading && digit == 0) zeros++ else leading = false
                number = number.multiply(BASE).add(BigInteger.valueOf(digit.toLong()))
            }
            var bytes = number.toByteArray()
            if (bytes.isNotEmpty() && bytes[0].toInt() == 0) bytes = bytes.copyOfRange(1, bytes.size)
            if (number.signum() == 0) bytes = ByteArray(0)
            val full = ByteArray(zeros) + bytes
            require(full.size >= 5) { "Address too short: $address" }
            val body = full.copyOfRange(0, full.size - 4)
            require(checksum(body).contentEquals(full.copyOfRange(full.size - 4, full.size))) { "Bad checksum: $address" }
            return Base58Address(body.copyOfRange(1, body.size), body[0])
        }
    }

    companion object {
        const val ALPHABET = "rpshnaf39wBUDNEGHJKLM4PQRST7VWXYZ2bcdeCg65jkm8oFqi1tuvAxyz"
        private val BASE = BigInteger.valueOf(58)

        private fun checksum(body: ByteArray): ByteArray {
            val sha = MessageDigest.getInstance("SHA-256")
            return sha.digest(sha.digest(body)).copyOfRange(0, 4)
        }
    }
}
