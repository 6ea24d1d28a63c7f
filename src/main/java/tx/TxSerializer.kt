package tx

/** Serializes transactions for hashing; made per holder by bitcoin.decode.DecodeDependencies. */
class TxSerializer
