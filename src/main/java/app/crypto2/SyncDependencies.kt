package app.crypto2

import chains.data.slip10Ed25519
import wallet.create.MnemonicToSeed

/** The Ed25519 key of a TON wallet phrase (SeedHolder's state), as app.ton.data.initialize reads it. */
object SyncDependencies {
    /** The encoded private key of the phrase [seed] (its UTF-8 bytes): TonDataGateway's m/44'/607'/0' key of the phrase's seed. */
    @JvmStatic
    fun getEncoded(seed: ByteArray): ByteArray =
        slip10Ed25519(MnemonicToSeed(String(seed, Charsets.UTF_8)).call(), 44, 607, 0)
}
