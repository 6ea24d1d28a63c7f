/*
 * Encodes text straight into a Buffer's free space through a CharsetEncoder. encodeChunk feeds
 * part of the input without ending it and reports how many chars were taken; flushEncoder then
 * marks the input as ended. Both wrap the bytes from writePosition up to limit as a slice, commit
 * however many bytes the encoder wrote, and rethrow malformed input as MalformedInputWithMessage.
 */
package app.charset

import app.buffer.Buffer
import app.memory.MemorySlices
import java.nio.CharBuffer
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult
import java.nio.charset.MalformedInputException

val EMPTY_CHARS: CharBuffer = CharBuffer.allocate(0)

fun CharsetEncoder.encodeChunk(
    input: kotlin.CharSequence,
    startIndex: Int,
    endIndex: Int,
    output: Buffer,
): Int {
    val encoder = this
    val inputBuffer: CharBuffer = CharBuffer.wrap(input, startIndex, endIndex)
    val inputRemaining = inputBuffer.remaining()

    val writePosition = output.writePosition
    val writeSize = output.limit - writePosition
    // The slice starts at writePosition, so its position after encoding equals the number of bytes
    // written.
    val outputBuffer = MemorySlices.slice(output.memory, writePosition, writeSize)
    val result: CoderResult = encoder.encode(inputBuffer, outputBuffer, false)
    if (result.isMalformed || result.isUnmappable) {
        try {
            result.throwException()
        } catch (cause: MalformedInputException) {
            throw MalformedInputWithMessage(cause.message ?: "Failed to decode bytes")
        }
    }

    // Prevent CharsetEncoder from changing any output buffer properties
    check(outputBuffer.limit() == writeSize) { "Buffer's limit change is not allowed" }
    output.commitWritten(outputBuffer.position())

    // For example, ten ASCII chars into six free bytes leave four chars in the input, so 6 is
    // returned and the caller resumes from there.
    val inputConsumed = inputRemaining - inputBuffer.remaining()
    return inputConsumed
}

fun CharsetEncoder.flushEncoder(output: Buffer): Boolean {
    val encoder = this

    val writePosition = output.writePosition
    val writeSize = output.limit - writePosition
    val outputBuffer = MemorySlices.slice(output.memory, writePosition, writeSize)
    val result: CoderResult = encoder.encode(EMPTY_CHARS, outputBuffer, true)
    if (result.isMalformed || result.isUnmappable) {
        try {
            result.throwException()
        } catch (cause: MalformedInputException) {
            throw MalformedInputWithMessage(cause.message ?: "Failed to decode bytes")
        }
    }

    // Prevent CharsetEncoder from changing any output buffer properties
    check(outputBuffer.limit() == writeSize) { "Buffer's limit change is not allowed" }
    output.commitWritten(outputBuffer.position())

    // True when the encoder has finished; false means the output filled up and the call needs more
    // room.
    return result.isUnderflow
}
