/*
 * Returns the receive address at the wallet's outIndex, reusing the gateway's cached address when
 * its index matches, otherwise deriving a new one and caching it.
 */
package app.litecoin.data

import app.wallet2.deriveAddress
import app.bitcoin.LtcWallet
import ltc.model.LtcAddressModel as AddressModel

class ReceiveAddressFetch(
    private val gateway: LtcDataGateway,
    private val request: LtcWallet,
) {
    suspend operator fun invoke(): String {
        val cached = gateway.receiveAddress
        if (cached.index == request.outIndex) {
            return cached.address
        }

        // The wallet history is loaded only on a cache miss.
        val chain = gateway.loadWalletHistory()
        val next = request.outIndex
        val derived = deriveAddress(chain.key, request.addressType, next)
        gateway.receiveAddress = AddressModel(
            address = derived,
            index = next,
        )

        return derived
    }
}
