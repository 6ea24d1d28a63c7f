package sinks

/**
 * A growing byte buffer that the TL-style encoders write into (wire.codec.DigestSource serializes a value into one,
 * app.handlers.DispatchHandler kind 1 writes bytes and length prefixes to it); [toByteArray] gives what was written.
 * [initial] is bytes the sink starts with (none when null).
 */
class ByteSink(initial: ByteArray?) {
    private var buffer = initial?.copyOf() ?: ByteArray(32)
    private var size = initial?.size ?: 0

    fun writeByte(value: Byte) {
        ensure(1)
        buffer[size++] = value
    }

    fun write(bytes: ByteArray, offset: Int, length: Int) {
        ensure(length)
        System.arraycopy(bytes, offset, buffer, size, length)
        size += length
    }

    fun toByteArray(): ByteArray = buffer.copyOf(size)

    private fun ensure(extra: Int) {
        if (size + extra > buffer.size) buffer = buffer.copyOf(maxOf(buffer.size * 2, size + extra))
    }
}
