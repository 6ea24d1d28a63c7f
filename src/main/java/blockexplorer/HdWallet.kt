package blockexplorer

/** The HD key tree of a wallet [seed] (BIP 32): [derive] gives the key at a derivation path. */
class HdWallet(private val seed: ByteArray) {
    fun derive(path: String): Key = Key(Chain.fromSeed(seed, path))

    class Key(private val chain: Chain) {
        fun privateKeyBytes(): ByteArray = chain.key.privateKey
    }
}
