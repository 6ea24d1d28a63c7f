/*
 * Decodes a hex raw Bitcoin transaction with one forward Reader over its bytes. It reads the
 * version, then the inputs and outputs, then one witness stack per input when the transaction is
 * segwit, then the lock time. Output scripts of the P2PKH, P2SH and segwit forms become addresses
 * under the current network's parameters. Witness stacks are re-encoded by ByteArrayBuilder, and
 * their byte count sets the weight and virtual size of the result. A read past the end throws
 * IllegalArgumentException.
 */
package app.decoder

import app.network.BitcoinParams
import bits.AddressCodec
import bits.Bech32
import bits.BitConverter
import bits.HexCodec
import wallet.bitcoin2.BitcoinTxDecoded
import java.math.BigInteger

/**
 * Reads a raw Bitcoin transaction (hex, legacy or segwit serialization) into its version, inputs,
 * outputs (with the address each pays), witnesses, lock time, size and weight.
 */
class BitcoinTransactionDecoder {

    fun decode(rawTx: String): BitcoinTxDecoded {
        val bytes = HexCodec.decode(rawTx)
        val reader = Reader(bytes)
        val version = reader.uint32().toInt()
        // Segwit serialization: a zero marker and a non-zero flag follow the version.
        val segwit = bytes.size > 6 && bytes[4] == 0.toByte() && bytes[5] != 0.toByte()
        if (segwit) reader.skip(2)
        val inputs = ArrayList<BitcoinTxDecoded.TxInput>()
        repeat(reader.varInt().toInt()) {
            // Hashes are serialized byte-reversed; reversing them gives the usual displayed order.
            val prevHash = HexCodec.encode(reader.bytes(32).reversedArray())
            val index = reader.uint32().toInt()
            val script = HexCodec.encode(reader.bytes(reader.varInt().toInt()))
            val sequence = reader.uint32()
            inputs.add(BitcoinTxDecoded.TxInput(index, sequence, prevHash, script))
        }
        val outputs = ArrayList<BitcoinTxDecoded.TxOutput>()
        repeat(reader.varInt().toInt()) {
            // The eight little-endian bytes are reversed and read as an unsigned BigInteger, so a
            // large amount never turns negative.
            val value = BigInteger(1, reader.bytes(8).reversedArray())
            val script = reader.bytes(reader.varInt().toInt())
            outputs.add(BitcoinTxDecoded.TxOutput(value, HexCodec.encode(script), addressOf(script)))
        }
        var witnessSize = 0
        if (segwit) {
            val start = reader.position
            for (input in inputs) {
                // Each witness item as its length then its bytes, all items of an input together.
                val items = ByteArrayBuilder()
                repeat(reader.varInt().toInt()) {
                    val item = reader.bytes(reader.varInt().toInt())
                    items.push(item)
                }
                input.witness = HexCodec.encode(items.toByteArray())
            }
            // This is the witness bytes plus the two marker and flag bytes skipped earlier, all of
            // which weigh one unit instead of four.
            witnessSize = reader.position - start + 2
        }
        val lockTime = reader.uint32()
        val size = bytes.size
        val baseSize = size - witnessSize
        // Base bytes weigh four and witness bytes one. For example, size 250 with witnessSize 110
        // gives 140*3+250 = 670, and the virtual size rounds up to (670+3)/4 = 168.
        val weight = baseSize * 3 + size
        return BitcoinTxDecoded(version, size, weight, (weight + 3) / 4, inputs, outputs, lockTime)
    }

    /** The address an output script pays: P2PKH, P2SH, or a segwit program; empty for other scripts. */
    private fun addressOf(script: ByteArray): String {
        val params = BitcoinParams.INSTANCE
        return when {
            script.size == 25 && script[0] == OP_DUP && script[1] == OP_HASH160 && script[2] == 20.toByte() &&
                script[23] == OP_EQUALVERIFY && script[24] == OP_CHECKSIG ->
                AddressCodec.encode(params.getPubKeyVersion(), script.copyOfRange(3, 23))

            script.size == 23 && script[0] == OP_HASH160 && script[1] == 20.toByte() && script[22] == OP_EQUAL ->
                AddressCodec.encode(params.getAddressVersion(), script.copyOfRange(2, 22))

            // The script is a version byte of 0 or OP_1..OP_16, then one push covering the rest of
            // the script, so the program is 2 to 40 bytes long.
            script.size in 4..42 && (script[0] == 0.toByte() || script[0] in OP_1..OP_16) && script[1].toInt() == script.size - 2 -> {
                // OP_1 is 0x51, so 0x51 gives version 1 and OP_16 gives 16.
                val witnessVersion = if (script[0] == 0.toByte()) 0 else script[0] - OP_1 + 1
                val program = script.copyOfRange(2, script.size)
                // Bech32 takes 5-bit groups: the version word comes first, then the program
                // regrouped from 8 to 5 bits with padding.
                val words = byteArrayOf(witnessVersion.toByte()) + BitConverter.convertBits(program, 0, program.size, 8, 5, true)
                Bech32.encode(params.getNetworkName(), words)
            }

            else -> ""
        }
    }

    private class Reader(private val bytes: ByteArray) {
        var position = 0

        fun skip(count: Int) {
            position += count
        }

        fun bytes(count: Int): ByteArray {
            // A truncated transaction fails here with a readable message, and position is left
            // unchanged.
            if (position + count > bytes.size) throw IllegalArgumentException("Raw transaction ends early")
            return bytes.copyOfRange(position, position + count).also { position += count }
        }

        fun uint32(): Long {
            val b = bytes(4)
            return (b[0].toLong() and 0xff) or ((b[1].toLong() and 0xff) shl 8) or
                ((b[2].toLong() and 0xff) shl 16) or ((b[3].toLong() and 0xff) shl 24)
        }

        /**
         * Compact size: a first byte below 0xfd is the value itself, and 0xfd, 0xfe or 0xff
         * announce 2, 4 or 8 little-endian bytes. For example, fd 2c 01 reads 300.
         */
        fun varInt(): Long {
            val first = bytes(1)[0].toInt() and 0xff
            val length = when (first) {
                0xfd -> 2
                0xfe -> 4
                0xff -> 8
                else -> return first.toLong()
            }
            return BigInteger(1, bytes(length).reversedArray()).toLong()
        }
    }

    private class ByteArrayBuilder {
        private val out = java.io.ByteArrayOutputStream()

        fun push(item: ByteArray) {
            // Writes the same compact-size prefix that varInt reads. Lengths below 0xfd take one
            // byte, lengths up to 0xffff take 0xfd plus two bytes, and longer ones take 0xfe plus
            // four.
            val n = item.size
            when {
                n < 0xfd -> out.write(n)
                n <= 0xffff -> {
                    out.write(0xfd); out.write(n and 0xff); out.write((n shr 8) and 0xff)
                }
                else -> {
                    out.write(0xfe); out.write(n and 0xff); out.write((n shr 8) and 0xff)
                    out.write((n shr 16) and 0xff); out.write((n ushr 24) and 0xff)
                }
            }
            out.write(item)
        }

        fun toByteArray(): ByteArray = out.toByteArray()
    }

    private companion object {
        const val OP_DUP: Byte = 0x76
        const val OP_HASH160: Byte = 0xa9.toByte()
        const val OP_EQUAL: Byte = 0x87.toByte()
        const val OP_EQUALVERIFY: Byte = 0x88.toByte()
        const val OP_CHECKSIG: Byte = 0xac.toByte()
        const val OP_1: Byte = 0x51
        const val OP_16: Byte = 0x60
    }
}
