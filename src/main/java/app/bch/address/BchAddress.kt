package app.bch.address

import app.cashaddr.CashAddressCodec
import app.network.NetworkParams

/**
 * A Bitcoin Cash address of [params]'s network from [bytes]: a version byte and the 20-byte hash (as [decodeToBytes]
 * gives it), or only the hash of a public key (a P2PKH address).
 */
class GenericBchAddress(val params: NetworkParams, private val bytes: ByteArray) {
    private val version: Int get() = if (bytes.size == 21) bytes[0].toInt() and 0xff else CashAddressCodec.P2PKH
    private val hash: ByteArray get() = if (bytes.size == 21) bytes.copyOfRange(1, bytes.size) else bytes

    /** The CashAddr text, with its "bitcoincash:" prefix. */
    val address: String get() = CashAddressCodec.encode(version, hash)

    /** The same text, in the form the send's transaction builder reads. */
    val normalizedAddress: String get() = address
}

/** The version byte and hash of a CashAddr address, with or without its "bitcoincash:" prefix. */
fun decodeToBytes(address: String): ByteArray = CashAddressCodec.decodeVersioned(address)
