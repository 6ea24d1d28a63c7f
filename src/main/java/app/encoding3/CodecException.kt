/*
 * Groups codec errors under one base that extends IllegalArgumentException, so callers can catch
 * any of them as either type. Each nested subclass either passes a message through or builds a
 * fixed one.
 */
package app.encoding3

open class CodecException : IllegalArgumentException
{
    constructor(message: String) : super(message)

    class DecodeException(message: String) : CodecException(message)

    class InvalidInputException : CodecException
    {
        constructor(message: String) : super(message)
    }

    class ChecksumException : CodecException("Checksum does not validate")

    class InvalidDataLength(message: String) : CodecException(message)

    // The message names the rejected character and the position given by the caller.
    class InvalidCharacterException(c: Char, position: Int) : CodecException("Invalid character '$c' at position $position")
}
