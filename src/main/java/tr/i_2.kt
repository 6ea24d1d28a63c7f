package tr

/** The TON seed of a wallet (app.crypto2.SeedHolder's state): the derived seed bytes, handed out as a copy. */
class i_2(val seed: ByteArray) {
    fun get(): ByteArray = seed.copyOf()
}
