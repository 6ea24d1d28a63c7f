package doge.gateway

import wallet.WalletKey

object ScriptExtractor : mn.l_2<List<WalletKey>, ByteArray> {
    override fun apply_2(t: List<WalletKey>): ByteArray {
        // Returns the seed of the first key; an empty list throws.
        return t.first().seed.bytes
    }
}
