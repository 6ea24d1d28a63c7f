package hdwallet

import app.crypto4.DerivationKey

/**
 * BIP32 derivation from a wallet seed: derive("44'/144'/0'/0/0") walks the path from the master
 * key, an apostrophe marking a hardened step.
 */
class HdKeyFactory(private val seed: ByteArray) {
    private val master = DerivationKey.fromSeed(seed)

    fun derive(path: String): DerivationKey =
        path.removePrefix("m/").split("/").filter { it.isNotEmpty() }.fold(master) { key, step ->
            val hardened = step.endsWith("'") || step.endsWith("h")
            key.deriveChild(step.trimEnd('\'', 'h').toInt(), hardened)
        }

    /** The node at [path] with its position data (the Bitcoin gateway's account of createBtcRequest). */
    fun path(path: String): Chain = Chain.fromSeed(seed, path)
}
