package hex

import bits.HexCodec

/** The bytes of hex [text] (tx.TransactionInput's locking script); empty for a null, empty or malformed text. */
fun decodeOrEmpty(text: String?): ByteArray {
    if (text.isNullOrEmpty()) return ByteArray(0)
    return try {
        HexCodec.decode(text)
    } catch (e: IllegalArgumentException) {
        ByteArray(0)
    }
}
