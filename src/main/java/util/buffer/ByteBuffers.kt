/*
 * Copies and slices ByteBuffers at absolute offsets without moving the callers' positions or
 * limits.
 */
package util.buffer

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

@JvmField
val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

fun copyRange(
    source: ByteBuffer,
    destination: ByteBuffer,
    sourceOffset: Int,
    size: Int,
    destinationOffset: Int,
) {
    // Copies backing arrays directly, adding arrayOffset so buffers that are slices start at the
    // right byte.
    if (source.hasArray() && destination.hasArray() && !source.isReadOnly && !destination.isReadOnly) {
        System.arraycopy(
            source.array(),
            source.arrayOffset() + sourceOffset,
            destination.array(),
            destination.arrayOffset() + destinationOffset,
            size,
        )
    } else {
        // Positions duplicates instead of the originals; put throws if fewer than size bytes
        // remain after destinationOffset.
        val sourceCopy = source.duplicate()
        (sourceCopy as Buffer).position(sourceOffset)
        (sourceCopy as Buffer).limit(sourceOffset + size)
        val destinationCopy = destination.duplicate()
        (destinationCopy as Buffer).position(destinationOffset)
        destinationCopy.put(sourceCopy)
    }
}

/**
 * Returns a view sharing source's bytes, so offset 4 and size 8 give an 8-byte buffer starting at
 * source byte 4, with byte order reset to big-endian.
 */
fun slice(source: ByteBuffer, offset: Int, size: Int): ByteBuffer {
    val derivedFrom = source.duplicate()
    (derivedFrom as Buffer).position(offset)
    (derivedFrom as Buffer).limit(offset + size)
    return derivedFrom.slice()
}
