package errors

/** A signature that is no valid DER sequence of two integers (bitcoin.decode.BuildDecodedTransaction). */
class DerDecodeException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
