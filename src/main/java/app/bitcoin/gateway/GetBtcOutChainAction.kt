/*
 * Derives the change child chain of the wallet rebuilt from the first stored credential's seed for
 * the given address type.
 */
package app.bitcoin.gateway

import address.AddressType
import keys.AddressChain
import keys.Chain

class GetBtcOutChainAction(val gateway: BitcoinDataGateway, val chain: AddressType) {
    suspend operator fun invoke(): Chain {
        return gateway.importWalletBytes(
            gateway.balanceSource.getAllCredentials().first().seed.bytes,
            chain
        ).child(AddressChain.CHANGE)
    }
}
