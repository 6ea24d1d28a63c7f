package app.di2

import bits.HexCodec
import java.nio.ByteBuffer
import java.nio.ByteOrder

// Byte conversions of the asset and wallet keys (Asset.toCellBytes).

/** The value as two little-endian bytes (the length of a key block). */
fun Short.toBytes(): ByteArray = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(this).array()

/** The bytes as lower-case hex, the text form of the asset and wallet keys. */
fun ByteArray.toEncodedString(): String = HexCodec.encode(this)
