package tx

/** Byte order in which a network writes hashes: REVERSED for Bitcoin-style ids, DEFAULT as they are. */
enum class EncodingOrder {
    DEFAULT,
    REVERSED
}
