/*
 * Returns the change address chain, deriving it once from the first stored credential's seed and
 * caching it in the gateway's pendingOutputs.
 */
package app.litecoin.data

import app.hd.HdKeyFactory
import app.hd.AddressChain
import app.hd.Chain

class OutChainFetch(
    private val gateway: LtcDataGateway
) {
    suspend operator fun invoke(): Chain {
        gateway.pendingOutputs?.let { return it }

        val profiles = gateway.credentialDao.getAllCredentials()
        val seedBytes = profiles.first().seed.bytes
        val keyFactory = HdKeyFactory(seedBytes)
        // BIP84 account path, coin type 2 (Litecoin)
        val derived = keyFactory.derivePath("84'/2'/0'")
        // Same account path as the receive chain, but the CHANGE branch.
        val chain = derived.child(AddressChain.CHANGE)

        gateway.pendingOutputs = chain

        return chain
    }
}
