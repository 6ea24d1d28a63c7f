package tx

/** Hashes transactions for signing; made per holder by bitcoin.decode.DecodeDependencies. */
class TxHasher
