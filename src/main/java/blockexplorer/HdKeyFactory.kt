package blockexplorer

import hdwallet.Chain

/** The HD key tree of a wallet [seed]: the key at a BIP 32 path ("44'/3'/0'"). */
class HdKeyFactory(private val seed: ByteArray) {
    fun derivePath(path: String): Chain = Chain.fromSeed(seed, path)
}
