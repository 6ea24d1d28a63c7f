package tx

/** Serializes transactions for hashing; made per holder by bitcoin.decode.DecodeDependencies. */
class TxSerializer() {
    /** app.di4.ServiceProvider makes one with a kind number it does not keep. */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this()
}
