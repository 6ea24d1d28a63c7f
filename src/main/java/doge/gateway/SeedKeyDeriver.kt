/*
 * Derives the account node at 44'/3'/0' from a seed, then its receive chain. That chain is both
 * stored in the gateway's pendingSendRequest and returned.
 */
package doge.gateway

import blockexplorer.AddressChain
import blockexplorer.Chain
import blockexplorer.HdKeyFactory

class SeedKeyDeriver(val gateway: DogeGateway) : mn.l_2<ByteArray, Chain> {

    override fun apply(t: ByteArray): Chain {
        val seed = t

        val hdKeyFactory = HdKeyFactory(seed)
        val masterHdNode = hdKeyFactory.derivePath("44'/3'/0'")
        val externalChain = masterHdNode.deriveKey(AddressChain.RECEIVE)
        gateway.pendingSendRequest = externalChain
        return externalChain
    }
}
