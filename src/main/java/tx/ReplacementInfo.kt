package tx

/** The send metadata (the hash a replacement transaction replaces) under the name the Ether send step reads it. */
typealias ReplacementInfo = app.transfer.SendMetadata
