/*
 * Returns the receive address chain, deriving it once from the first stored credential's seed and
 * caching it in the gateway's pendingWallet so later calls skip database and derivation.
 */
package app.litecoin.data

import app.hd.HdKeyFactory
import app.hd.AddressChain
import app.hd.Chain

class InChainFetch(
    private val gateway: LtcDataGateway
) {
    suspend operator fun invoke(): Chain {
        gateway.pendingWallet?.let { return it }

        val profiles = gateway.credentialDao.getAllCredentials()
        // first() throws when no credential is stored.
        val seedBytes = profiles.first().seed.bytes

        val keyFactory = HdKeyFactory(seedBytes)
        // BIP84 account path, coin type 2 (Litecoin)
        val derived = keyFactory.derivePath("84'/2'/0'")
        val chain = derived.child(AddressChain.RECEIVE)
        gateway.pendingWallet = chain

        return chain
    }
}
