package doge.gateway

import hdwallet.AddressChain
import hdwallet.Chain
import blockexplorer.HdKeyFactory

class SeedKeyDeriver(val gateway: DogeGateway) : io.reactivex.rxjava3.functions.Function<ByteArray, Chain> {

    override fun apply(t: ByteArray): Chain {
        val seed = t

        val hdKeyFactory = HdKeyFactory(seed)
        val masterHdNode = hdKeyFactory.derivePath("44'/3'/0'")
        // Only the external chain is derived here; the change chain is not touched.
        val externalChain = masterHdNode.deriveKey(AddressChain.RECEIVE)
        // Stored on the gateway as a side effect, so later send steps use this chain.
        gateway.pendingSendRequest = externalChain
        return externalChain
    }
}
