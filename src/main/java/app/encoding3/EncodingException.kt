package app.encoding3

/** A codec error met while reading the wallet's entropy (the first commit's backup.drive.GetUserEntropyContinuation declares it). */
class EncodingException(message: String) : CodecException(message)
