package app.util

/** The bytes of [bytes] from index [from] (inclusive) to [to] (exclusive). */
fun sliceBytes(from: Int, bytes: ByteArray, to: Int): ByteArray = bytes.copyOfRange(from, to)
