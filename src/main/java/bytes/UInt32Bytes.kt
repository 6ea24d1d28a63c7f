package bytes

/** A 4-byte little-endian field (version, lock time, sequence) as bitcoin.decode.BuildDecodedTransaction builds it. */
typealias UInt32Bytes = cylevan.SizedBytes
