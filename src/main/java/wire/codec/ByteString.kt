package wire.codec

/**
 * A TL byte string as the codec reads it (app.erc20.send.MultiFunctionAdapter's readFixed32Wrapped/readVarBytesWrapped,
 * app.util6's wrapBytes): the [bytes] as read, compared by content.
 */
class ByteString(val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean = other is ByteString && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()
}
