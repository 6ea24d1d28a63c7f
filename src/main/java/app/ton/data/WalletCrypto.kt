package app.ton.data

import app.ton2.SyncDependencies
import crypto.curve.PublicKey2
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64

/**
 * The TON wallet v4R2 contract as a key's address needs it: the account id is the representation
 * hash of the wallet's state init cell (code = the v4R2 code cell, data = seqno, subwallet id, public
 * key and an empty plugin dictionary).
 */
object WalletCrypto {
    /** Representation hash and depth of the wallet v4R2 code cell. */
    private val CODE_HASH = hex("feb5ff6820e2ff0d9483e7e0d62c817d846789fb4ae580c878866d959dabd5c0")
    private const val CODE_DEPTH = 7

    class Data(val seqno: Int, val subwalletId: Int, val publicKey: ByteArray) {
        constructor(seqno: Int, subwalletId: Int, publicKey: PublicKey2) : this(seqno, subwalletId, publicKey.bytes)
    }

    /** The state init of the wallet holding [data] (the v4R2 code and the data cell). */
    fun stateInit(data: Data): SyncDependencies.StateInit =
        SyncDependencies.createStateInit(SyncDependencies.WalletData(data.seqno, data.subwalletId, data.publicKey))

    /** The hash of the state init cell of the wallet holding [data]: the wallet's account id. */
    fun stateInitHash(data: Data): ByteArray {
        val dataBits = ByteArrayOutputStream().apply {
            write(int32(data.seqno))
            write(int32(data.subwalletId))
            write(data.publicKey)
        }.toByteArray()
        // 321 bits: the plugin dictionary's empty flag (0), then the completion tag 1.
        val dataHash = cellHash(dataBits + 0x40.toByte(), 321, emptyList())
        // split_depth and special absent, code and data present, library absent: 00110 + tag.
        return cellHash(byteArrayOf(0x34), 5, listOf(CODE_DEPTH to CODE_HASH, 0 to dataHash))
    }

    /**
     * The hash of the state init of [owner]'s jetton wallet for the jetton [master]: the jetton wallet
     * contract [walletCode] (a bag of cells) with its data (balance 0, owner, master, wallet code).
     */
    fun jettonWalletHash(owner: String, master: String, walletCode: ByteArray): ByteArray {
        val code = rootOf(walletCode)
        val bits = BitWriter()
        bits.write(0, 4)
        bits.address(AddressEncoder.parse(owner))
        bits.address(AddressEncoder.parse(master))
        val dataHash = cellHash(bits.padded(), bits.size, listOf(code))
        return cellHash(byteArrayOf(0x34), 5, listOf(code, code.first + 1 to dataHash))
    }

    /** Depth and representation hash of the root cell of a serialized bag of cells. */
    private fun rootOf(boc: ByteArray): Pair<Int, ByteArray> = TonCell.fromBoc(boc).let { it.depth to it.hash }

    /** Cell data written bit by bit, most significant first. */
    private class BitWriter {
        private val bits = ArrayList<Boolean>()
        val size: Int get() = bits.size

        fun write(value: Int, count: Int) = (count - 1 downTo 0).forEach { bits.add((value shr it) and 1 == 1) }

        /** addr_std: tag 10, no anycast, workchain, account id. */
        fun address(address: Pair<Int, ByteArray>) {
            write(0b100, 3)
            write(address.first, 8)
            address.second.forEach { write(it.toInt(), 8) }
        }

        /** The bytes of the data, a completion tag 1 and zeros after a partial last byte. */
        fun padded(): ByteArray {
            val all = if (size % 8 == 0) bits else bits + true + List(7 - size % 8) { false }
            return ByteArray(all.size / 8) { i -> (0 until 8).fold(0) { v, j -> (v shl 1) or (if (all[i * 8 + j]) 1 else 0) }.toByte() }
        }
    }

    /** Representation hash of an ordinary cell of [bits] data bits (padded) and the given (depth, hash) refs. */
    private fun cellHash(padded: ByteArray, bits: Int, refs: List<Pair<Int, ByteArray>>): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(refs.size)
        out.write(bits / 8 + (bits + 7) / 8)
        out.write(padded)
        refs.forEach { out.write(it.first shr 8); out.write(it.first and 0xff) }
        refs.forEach { out.write(it.second) }
        return MessageDigest.getInstance("SHA-256").digest(out.toByteArray())
    }

    private fun int32(value: Int) = byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())

    private fun hex(text: String) = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

/** A TON address (workchain and account id) in its user-friendly form: tag, workchain, id, CRC16, in Base64. */
class AddressEncoder(private val workchain: Int, private val hash: ByteArray) {
    companion object {
        /** Workchain and account id of a user-friendly (Base64 or URL-safe Base64) or raw ("0:hex") address. */
        fun parse(address: String): Pair<Int, ByteArray> {
            if (':' in address) {
                val (workchain, id) = address.split(':', limit = 2)
                return workchain.toInt() to ByteArray(32) { id.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            }
            val bytes = Base64.getDecoder().decode(address.replace('-', '+').replace('_', '/'))
            require(bytes.size == 36) { "not a TON address: $address" }
            val crc = crc16(bytes.copyOf(34))
            require((bytes[34].toInt() and 0xff) == crc shr 8 && (bytes[35].toInt() and 0xff) == crc and 0xff) { "wrong checksum: $address" }
            return bytes[1].toInt() to bytes.copyOfRange(2, 34)
        }

        /** CRC-16/XMODEM (polynomial 0x1021, initial 0). */
        private fun crc16(data: ByteArray): Int {
            var crc = 0
            for (b in data) {
                crc = crc xor ((b.toInt() and 0xff) shl 8)
                repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
            }
            return crc and 0xffff
        }
    }

    fun encode(bounceable: Boolean, urlSafe: Boolean): String {
        val body = byteArrayOf((if (bounceable) 0x11 else 0x51).toByte(), workchain.toByte()) + hash
        val crc = crc16(body)
        val bytes = body + byteArrayOf((crc shr 8).toByte(), crc.toByte())
        return (if (urlSafe) Base64.getUrlEncoder() else Base64.getEncoder()).encodeToString(bytes)
    }
}

/** A parsed address (workchain, account id) in its user-friendly URL-safe form, bounceable or not. */
fun Pair<Int, ByteArray>.encode(bounceable: Boolean): String = AddressEncoder(first, second).encode(bounceable, urlSafe = true)
