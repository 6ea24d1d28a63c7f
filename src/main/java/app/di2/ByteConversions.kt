package app.di2

import bits.HexCodec
import java.nio.ByteBuffer

// Byte conversions of the asset and wallet keys (Asset.toCellBytes).

/** The value as two big-endian bytes. */
fun Short.toBytes(): ByteArray = ByteBuffer.allocate(2).putShort(this).array()

/** The bytes as lower-case hex, the text form of the asset and wallet keys. */
fun ByteArray.toEncodedString(): String = HexCodec.encode(this)
