package app.bits

import bits.AddressCodec
import bits.HexCodec

/** A base58check text (a TRON address) as its bytes, version byte included; a bad checksum throws. */
fun String.decodeToBytes(): ByteArray = AddressCodec.decodeChecked(this)

/** The bytes as lower-case hex, without a prefix. */
fun ByteArray.encodeToHex(): String = HexCodec.encode(this)
