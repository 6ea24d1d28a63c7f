package app.litecoin.data

import app.hd.AddressChain
import app.hd.Chain
import app.hd.HdKeyFactory

class OutChainFetch(
    private val gateway: LtcDataGateway
) {
    suspend operator fun invoke(): Chain {
        // The derived change chain is cached on the gateway, so derivation runs once per gateway.
        gateway.pendingOutputs?.let { return it }

        val profiles = gateway.walletStore.getProfiles()
        // Only the first profile's seed is used, and an empty profile list throws here.
        val seedBytes = profiles.first().seed.bytes
        val keyFactory = HdKeyFactory(seedBytes)
        // BIP84 account path, coin type 2 (Litecoin)
        val derived = keyFactory.derive("84'/2'/0'")
        val chain = derived.toChain(AddressChain.CHANGE)

        gateway.pendingOutputs = chain

        return chain
    }
}
